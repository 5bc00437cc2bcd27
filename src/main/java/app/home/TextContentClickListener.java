package app.home;

/**
 * A tap on a post's text likes the post as a tap on its picture does.
 */
public final class TextContentClickListener extends ImageClickListener {
    public TextContentClickListener(int position, PostImageAdapter.PostViewHolder holder, PostImageAdapter adapter) {
        // Same like-only tap as on the picture; nothing else differs.
        super(position, holder, adapter);
    }
}
