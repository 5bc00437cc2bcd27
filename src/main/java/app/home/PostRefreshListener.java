/*
 * On pull-to-refresh it resets the fragment's paging to the first page and asks for posts again.
 * Category "0" goes to the random-post path with PostResponseFallback; any other category goes to
 * the by-category path with PostResponseRetry. Both append the app's package name to the path and
 * pass the offset pageSize * pageNumber.
 */
package app.home;

import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.MyConstants;

public final class PostRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment owner;
    public final LayoutInflater inflater;

    public PostRefreshListener(HomeFragment homeFragment, LayoutInflater layoutInflater) {
        this.owner = homeFragment;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onRefresh() {
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(layoutInflater, "$inflater");
        // The reset must come before the fetch because the offset is computed from pageNumber;
        // with pageSize 20 and pageNumber 3 the request would otherwise ask for offset 60 instead
        // of 0.
        owner.pageNumber = 0;
        // The id is compared as the string "0", so a category id stored in any other form takes
        // the by-category branch.
        if (Intrinsics.areEqual(owner.categoryId, "0")) {
            MyConstants.fetchPosts(layoutInflater.getContext(), "/random-post/" + layoutInflater.getContext().getPackageName(), new HomeFragment.PostResponseFallback(owner), owner.categoryId, owner.pageSize * owner.pageNumber, owner.defaultIds);
            return;
        }
        MyConstants.fetchPosts(layoutInflater.getContext(), "/get-posts-by-category/" + layoutInflater.getContext().getPackageName(), new HomeFragment.PostResponseRetry(owner), owner.categoryId, owner.pageSize * owner.pageNumber, owner.defaultIds);
    }
}
