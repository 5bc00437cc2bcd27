package sms.messages.collections

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONObject

object MyConstants {
    /** The backend's address, ending with "/": the stand-in on this machine unless a run sets it. */
    var baseUrl = "http://127.0.0.1:8080/"
    private var queue: RequestQueue? = null

    /** POSTs the request's JSON to the path; onResponse gets the answer, a failure is logged. */
    @JvmStatic
    @JvmName("fetchPosts")
    fun requestPosts(context: Context, path: String, onResponse: (JSONObject) -> Unit, categoryId: String, offset: Int, ids: JSONArray) {
        val body = JSONObject().put("category_id", categoryId).put("offset", offset).put("ids", ids)
        // One queue for the process, made from the application context so it outlives any
        // activity.
        val requests = queue ?: Volley.newRequestQueue(context.applicationContext).also { queue = it }
        // The path's leading slash is dropped because baseUrl ends with one: "/random-post/x"
        // gives baseUrl + "random-post/x". Caching is off, so every page is fetched again.
        requests.add(JsonObjectRequest(Request.Method.POST, baseUrl + path.removePrefix("/"), body,
            { onResponse(it) }, { Log.e("requestPosts", path, it) }).setShouldCache(false))
    }
}
