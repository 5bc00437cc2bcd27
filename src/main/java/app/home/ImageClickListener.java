package app.home;

import android.view.View;

/**
 * A tap on a post's picture likes the post if it isn't liked yet; HolderHideTask hides the
 * animation.
 */
public class ImageClickListener implements View.OnClickListener {
    public final int position;
    public final PostImageAdapter.PostViewHolder holder;
    public final PostImageAdapter adapter;

    public ImageClickListener(int position, PostImageAdapter.PostViewHolder holder, PostImageAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // likeOnly is true, so a tap on a post that is already liked changes nothing. The task
        // hides the animation after the delay.
        LikeClickListener.toggle(adapter, position, holder, true, new HolderHideTask(holder));
    }
}
