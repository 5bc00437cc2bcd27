package app.home;

/**
 * Shares a post as ShareClickListener does, to any app instead of WhatsApp.
 */
public final class ShareAllClickListener extends ShareClickListener {
    public ShareAllClickListener(PostImageAdapter adapter, int position) {
        // A null package name leaves the send open to every app.
        super(adapter, position, null);
    }
}
