/*
 * On any click it finishes the HtmlScreen activity it was built with. The listener keeps that
 * activity reference for as long as the listener itself lives.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.HtmlScreen;

public final class HtmlScreenCloseListener implements View.OnClickListener {
    public final HtmlScreen activity;

    public HtmlScreenCloseListener(HtmlScreen htmlScreen) {
        this.activity = htmlScreen;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
