/*
 * On each click it builds a new ModalBottomSheet from the activity's sheetData as it stands at
 * that moment and shows it through the activity's fragment manager.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.MainActivity;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BottomSheetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new ModalBottomSheet(activity.sheetData).show(activity.getSupportFragmentManager(), "ModalBottomSheet");
    }
}
