/*
 * Handles the heart of a feed row, and through toggle also taps on the picture or text. toggle
 * copies the shared liked-ids list, flips the post's id, publishes the copy, swaps the heart icon,
 * moves the shown count by one and, on a like, plays the animation and schedules the hide task.
 */
package app.home;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import sms.messages.collections.R;

/**
 * The heart: toggles the post's id in AppState.likedIds; a like also plays the animation, which
 * HolderHideRunnable hides after a short delay.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final int position;
    public final PostImageAdapter.PostViewHolder holder;
    public final PostImageAdapter adapter;

    public LikeClickListener(int position, PostImageAdapter.PostViewHolder holder, PostImageAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        toggle(adapter, position, holder, false, new HolderHideRunnable(holder));
    }

    /** Likes the post or, unless likeOnly, unlikes it, with the heart, count and animation. */
    static void toggle(PostImageAdapter adapter, int position, PostImageAdapter.PostViewHolder holder, boolean likeOnly, Runnable hide) {
        MutableLiveData<List<Object>> likedIds = AppGlobals.stateHolder.value.likedIds;
        // Editing a copy and passing it to setValue makes LiveData notify observers; changing the
        // current list in place would not.
        List<Object> ids = new ArrayList<>(likedIds.getValue());
        Object id = adapter.postList.optJSONObject(position).opt("id");
        // remove returns true if the id was present, so liked is true exactly when the post was
        // not liked yet; with likeOnly, an already-liked post returns unchanged.
        boolean liked = !ids.remove(id);
        if (!liked && likeOnly) {
            return;
        }
        if (liked) {
            ids.add(id);
        }
        likedIds.setValue(ids);
        holder.likeButton.setImageDrawable(ContextCompat.getDrawable(adapter.context, liked ? R.drawable.baseline_favorite_24 : R.drawable.baseline_favorite_border_24));
        // The count is read back from the TextView and must parse as an integer, e.g. "3" becomes
        // "4" on a like and "3" again on an unlike.
        holder.likeCount.setText(String.valueOf(Integer.parseInt(holder.likeCount.getText().toString()) + (liked ? 1 : -1)));
        if (liked) {
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.playAnimation();
            holder.animationView.postDelayed(hide, 1000);
        }
    }
}
