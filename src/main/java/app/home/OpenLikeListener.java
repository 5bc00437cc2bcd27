/*
 * On click it starts LikeActivity, using the main activity as the Context both for the explicit
 * Intent and for startActivity, so the new screen opens on the activity's own task.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.LikeActivity;
import sms.messages.collections.MainActivity;

public final class OpenLikeListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenLikeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is checked for null before it builds the Intent.
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        context.startActivity(new Intent(context, LikeActivity.class));
    }
}
