package store

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/** The app's shared state: the ad settings read at start and the liked posts' ids. */
class AppState {
    @JvmField var adStatus = 0
    @JvmField var adConfig = JSONObject()
    /**
     * Starts as an empty list, so the first copy in LikeClickListener has a list to copy.
     */
    @JvmField val likedIds = MutableLiveData<List<Any>>(emptyList())
}
