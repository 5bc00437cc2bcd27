/*
 * When run, it hides one post row's like animation by setting it GONE. The holder is captured at
 * construction and checked for null before use.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HolderHideRunnable implements Runnable {
    public final PostImageAdapter.PostViewHolder holder;

    public HolderHideRunnable(PostImageAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.animationView.setVisibility(View.GONE);
    }
}
