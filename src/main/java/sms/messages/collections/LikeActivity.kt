/*
 * Shows the liked posts. It snapshots the shared likedIds into a JSONArray and asks the
 * random-post path for this package with category "0", offset 0 and those ids. When the answer
 * arrives, it fills a PostImageAdapter with its "data" array, the liked-screen title, the stored
 * ad count and the screen width.
 */
package sms.messages.collections

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.AppGlobals
import app.home.LikeActivityCloseListener
import app.home.PostImageAdapter
import org.json.JSONArray

/** Lists the posts whose ids are in AppState.likedIds, as the backend returns them. */
class LikeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_like)
        findViewById<View>(R.id.close)!!.setOnClickListener(LikeActivityCloseListener(this))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The ids are read once here, so likes made after this point do not change the request.
        val ids = JSONArray(AppGlobals.stateHolder.value.likedIds.value)
        MyConstants.requestPosts(this, "/random-post/$packageName", { response ->
            val adCount = getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("ad_count", 0)
            recyclerView.adapter = PostImageAdapter(this, response.getJSONArray("data"), getString(R.string.liked), adCount, resources.displayMetrics.widthPixels)
        }, "0", 0, ids)
    }
}
