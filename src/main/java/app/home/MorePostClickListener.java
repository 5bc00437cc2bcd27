/*
 * Reads the tapped row's post from the adapter's postList at click time and starts a new
 * MainActivity, whose onCreate uses these extras to pick the feed.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import sms.messages.collections.MainActivity;

/**
 * Opens MainActivity on the post's category, passed as the "category_id" and "category_name" extras.
 */
public final class MorePostClickListener implements View.OnClickListener {
    public final PostImageAdapter adapter;
    public final int position;

    public MorePostClickListener(PostImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        JSONObject post = adapter.postList.optJSONObject(position);
        Intent intent = new Intent(adapter.context, MainActivity.class);
        // opt returns null for a missing key, so toString then throws; a numeric id arrives as
        // text, e.g. 2 becomes "2".
        intent.putExtra("category_id", post.opt("category_id").toString());
        intent.putExtra("category_name", post.opt("category_name").toString());
        adapter.context.startActivity(intent);
    }
}
