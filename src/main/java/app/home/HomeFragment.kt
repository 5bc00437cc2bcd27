/*
 * Shows a paged, pull-to-refresh list of posts, using random posts when ID is "0" and one
 * category's posts otherwise. onCreateView inflates the layout and asks MyConstants.requestPosts
 * for the first page. It also adds a scroll listener that requests the next page once the list
 * can't scroll further down. Every answer lands in postResponce, which hides the loaders, appends
 * the "data" array to posts and either builds a PostImageAdapter or notifies the current one. The
 * isLoading flag, set after each scroll request and cleared by postResponce, keeps scroll events
 * from starting overlapping requests.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONArray
import org.json.JSONObject
import sms.messages.collections.MyConstants
import sms.messages.collections.R

class HomeFragment(val ID: String = "0", val name: String = "") : Fragment() {

    /** PostRefreshListener's names for ::postResponce. */
    open class PostResponseFallback(owner: HomeFragment) : (JSONObject) -> Unit by owner::postResponce
    /**
     * Adds no behaviour, so it acts exactly like PostResponseFallback.
     */
    class PostResponseRetry(owner: HomeFragment) : PostResponseFallback(owner)

    @JvmField val categoryId = ID

    private lateinit var viewMain: View
    var recyclerView: RecyclerView? = null
    @JvmField var pageNumber = 0
    lateinit var swipeContainer: SwipeRefreshLayout
    lateinit var progressLoader: ProgressBar
    var posts = JSONArray()
    @JvmField val defaultIds = JSONArray("[0]")
    /**
     * Starts true so that scrolling can't request page 1 before the first answer has arrived.
     */
    private var isLoading = true
    @JvmField val pageSize = 25 // Number of posts per page

    fun getViewMain(): View {
        return viewMain
    }

    fun postResponce(response: JSONObject) {
        // isAdded is false once the fragment is detached, so the views and resources used below
        // can't be touched safely.
        if (!isAdded) return // an answer for a fragment already removed, as on rotation
        Log.e("response post " + ID.toString(), getViewMain().toString())
        val sharedPreferences = context?.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        progressLoader.visibility = View.GONE
        swipeContainer.isRefreshing = false
        // Page 0 is a fresh load, so earlier posts are dropped instead of appended to.
        if (pageNumber == 0) {
            posts = JSONArray()
        }
        for (j in 0..<response.getJSONArray("data").length()) {
            posts.put(response.getJSONArray("data").get(j) )
        }
        // On a later page with no adapter set yet, adapter!! throws NullPointerException, and the
        // catch below builds the adapter instead.
        try {
            if (pageNumber == 0) {
                // ad_count is read as 0 when it was never stored.
                val adapter = PostImageAdapter(getViewMain().context, posts, name, sharedPreferences!!.getInt("ad_count", 0),resources.displayMetrics.widthPixels)
                recyclerView!!.adapter = adapter
            } else {
                recyclerView!!.adapter!!.notifyDataSetChanged()
            }
        }catch (ex:NullPointerException){
            val adapter = PostImageAdapter(getViewMain().context, posts, name, sharedPreferences!!.getInt("ad_count", 0),resources.displayMetrics.widthPixels)
            recyclerView!!.adapter = adapter
        }
        isLoading = false

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewMain = inflater.inflate(R.layout.fragment_home, container, false)
        recyclerView = getViewMain().findViewById(R.id.recyclerview)
        progressLoader = getViewMain().findViewById(R.id.progress_loader)
        swipeContainer = getViewMain().findViewById(R.id.swipeContainer)

        recyclerView!!.layoutManager = LinearLayoutManager(context)

        if(ID.equals("0")){
            // The offset is pageNumber * pageSize, so page 0 asks from 0 and page 2 from 50.
            MyConstants.requestPosts(inflater.context,"/random-post/" + inflater.context.packageName, ::postResponce,ID, pageNumber * pageSize,defaultIds)
        }else{
            MyConstants.requestPosts(inflater.context,"/get-posts-by-category/" + inflater.context.packageName, ::postResponce,ID, pageNumber * pageSize,defaultIds)
        }



        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false only when the list sits at its bottom edge, and
                // dy > 0 limits this to downward scrolls.
                if (!recyclerView.canScrollVertically(1)) {
                    // If the user has reached the end of the list and is trying to scroll down
                    if (dy > 0 && !isLoading) {
                        // Check if we're not already loading
                        pageNumber++
                        progressLoader.visibility = View.VISIBLE

                        if(ID.equals("0")){
                            MyConstants.requestPosts(inflater.context,"/random-post/" + inflater.context.packageName, ::postResponce,ID, pageNumber * pageSize,defaultIds)
                        }else{
                            MyConstants.requestPosts(inflater.context,"/get-posts-by-category/" + inflater.context.packageName, ::postResponce,ID, pageNumber * pageSize,defaultIds)
                        }
                        // Set after the request goes out and cleared again in postResponce, so
                        // further scrolls at the bottom wait for that answer.
                        isLoading = true
                    }
                }
            }
        })



        swipeContainer.setOnRefreshListener(PostRefreshListener(this,inflater))

        return getViewMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("response onCreate ", "response onCreate ")
    }

}
