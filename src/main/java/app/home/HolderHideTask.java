/*
 * Runnable that sets the captured post holder's animation view to GONE; the Kotlin check throws if
 * the holder passed in was null.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderHideTask implements Runnable {
    public final PostImageAdapter.PostViewHolder holder;

    public HolderHideTask(PostImageAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.animationView.setVisibility(View.GONE);
    }
}
