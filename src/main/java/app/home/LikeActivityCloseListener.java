/*
 * On any click it finishes the LikeActivity it was built with. The listener keeps that activity
 * reference for as long as the listener itself lives.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.LikeActivity;

public final class LikeActivityCloseListener implements View.OnClickListener {
    public final LikeActivity activity;

    public LikeActivityCloseListener(LikeActivity likeActivity) {
        this.activity = likeActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
