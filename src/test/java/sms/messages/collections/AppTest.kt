/*
 * Drives the whole app under Robolectric against a local backend that BackendStandIn.start()
 * launches and whose received requests it records as strings. start points MyConstants.baseUrl at
 * it, runs MainActivity through its lifecycle and waits until the feed has rows. waitFor, row and
 * the other helpers poll and idle the main looper so that Volley answers, Glide loads and posted
 * tasks get delivered. reset runs before each test, because AppGlobals, Glide and FileProvider's
 * cache outlive a single test.
 */
package sms.messages.collections

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.AppGlobals
import backend.BackendStandIn
import com.bumptech.glide.Glide
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** Each job from MainActivity started as Android starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The same AppState instance the app uses, so tests read and set liked ids and ad settings
     * directly.
     */
    private val state = AppGlobals.stateHolder.value

    companion object {
        /**
         * lazy launches the backend on the first start call and reuses its URL in every later one.
         */
        private val backendUrl by lazy { BackendStandIn.start() }

        fun start(intent: Intent? = null): MainActivity {
            MyConstants.baseUrl = backendUrl
            // setup() runs create, start and resume and makes the activity visible, so onCreate
            // has already asked for the first page.
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Returns only once the adapter exists and has items, which needs the Volley answer
            // delivered on the main looper.
            waitFor { rows(activity) > 0 }
            return activity
        }

        fun waitFor(condition: () -> Boolean) {
            // The condition gets 15 seconds; each round sleeps 10 ms for background threads, then
            // runs what is queued on the main looper.
            val end = System.currentTimeMillis() + 15000
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                Thread.sleep(10)
                shadowOf(getMainLooper()).idle()
            }
        }

        fun feed(activity: Activity): RecyclerView = activity.findViewById(R.id.recyclerview)!!
        /**
         * Counts 0 while the feed has no adapter yet, so waitFor can poll before the first answer
         * arrives.
         */
        fun rows(activity: Activity) = feed(activity).adapter?.itemCount ?: 0
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        fun row(activity: Activity, position: Int): View {
            // Scrolling and idling 100 ms lets the RecyclerView lay out the row; a row not laid
            // out gives null, and the !! then throws.
            feed(activity).scrollToPosition(position)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            return feed(activity).findViewHolderForAdapterPosition(position)!!.itemView
        }
    }

    /**
     * The resource id the heart's drawable was created from, compared against the filled and empty
     * heart drawables.
     */
    private fun View.heart() = shadowOf(findViewById<ImageView>(R.id.likebutton).drawable).createdFromResId
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Before
    fun reset() {
        // Without this, likes from one test would carry into the next through the shared AppState.
        state.likedIds.value = emptyList()
        BackendStandIn.requests.clear()
        // Drops Glide's singleton so the next test builds Glide again for its own application.
        Glide.tearDown()
        // FileProvider keeps path strategies per authority in this static map; clearing it makes
        // shares resolve files against this test's directories.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @Test
    fun startShowsPageZeroOfTheFeed() {
        val activity = start()
        assertEquals(25, rows(activity))
        val text = row(activity, 0)
        assertEquals(listOf("Love note 1", "Messages Collection", "3"), listOf(R.id.textcontent, R.id.ctname, R.id.likecount).map { text.text(it) })
        // The heart starts empty because reset cleared likedIds.
        assertEquals(R.drawable.baseline_favorite_border_24, text.heart())
        // Row 3's picture is scaled from its 300 by 400 size to the screen width, e.g. 320 px wide
        // gives 400 * 320 / 300 = 426 px high.
        assertEquals(400 * activity.resources.displayMetrics.widthPixels / 300, row(activity, 3).findViewById<View>(R.id.selectedImage).layoutParams.height)
        // The picture is fetched from the backend; its recorded entry ends in a space where a
        // POST's body would follow.
        waitFor { "/upload/green.png " in BackendStandIn.requests }
        // The first recorded request is the feed's page: this package's path, category "0", offset
        // 0.
        assertTrue(BackendStandIn.requests[0].startsWith("/random-post/sms.messages.collections {\"category_id\":\"0\",\"offset\":0,"))
    }

    @Test
    fun theBottomOfTheListAppendsTheNextPageOnce() {
        val activity = start()
        val firstPage = feed(activity).adapter
        // Flinging to the bottom, then back and forth, reaches the end more than once; the count
        // below shows only one next page was asked for.
        for (dy in listOf(100000, -10, 10)) feed(activity).scrollBy(0, dy)
        // 28 rows: the 25 of page zero plus the 3 appended.
        waitFor { rows(activity) == 28 }
        // The next page is appended to the same adapter rather than to a new one.
        assertEquals(firstPage, feed(activity).adapter)
        assertEquals("Friends note 27", row(activity, 26).text(R.id.textcontent))
        assertEquals(2, BackendStandIn.requests.count { it.startsWith("/random-post/") })
    }

    @Test
    fun pullToRefreshRestartsFromPageZero() {
        val activity = start()
        feed(activity).scrollBy(0, 100000)
        waitFor { rows(activity) == 28 }
        val before = feed(activity).adapter
        // SwipeRefreshLayout keeps its listener private; calling it directly does what a pull
        // gesture would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(activity.findViewById(R.id.swipeContainer), "mListener").onRefresh()
        // A refresh installs a new adapter holding page zero only.
        waitFor { feed(activity).adapter != before }
        assertEquals(25, rows(activity))
    }

    @Test
    fun theHeartTogglesTheLikeAndContentOnlyLikes() {
        val row = row(start(), 0)
        // Snapshot of the liked ids, heart drawable, shown count and whether the animation is
        // visible.
        val liked = { listOf(state.likedIds.value, row.heart(), row.text(R.id.likecount), row.shown(R.id.animationView)) }
        row.findViewById<View>(R.id.likebutton).performClick()
        assertEquals(listOf(listOf(1), R.drawable.baseline_favorite_24, "4", true), liked())
        // Two seconds is past the 1000 ms delay, so the hide task has hidden the animation.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        row.findViewById<View>(R.id.textcontent).performClick()
        // A text tap on a liked post changes nothing, so the animation stays hidden.
        assertEquals(listOf(listOf(1), R.drawable.baseline_favorite_24, "4", false), liked())
        row.findViewById<View>(R.id.likebutton).performClick()
        // The heart unlikes: the id leaves the list and the count goes back to 3.
        assertEquals(listOf(listOf<Any>(), R.drawable.baseline_favorite_border_24, "3", false), liked())
        row.findViewById<View>(R.id.textcontent).performClick()
        // On an unliked post, a text tap likes it again and replays the animation.
        assertEquals(listOf(listOf(1), R.drawable.baseline_favorite_24, "4", true), liked())
    }

    @Test
    fun theLikedScreenListsTheLikedPostsAndCloses() {
        val activity = start()
        // Row 3 is liked before row 0, yet row 0's post is listed first, in the order the backend
        // answers.
        row(activity, 3).findViewById<View>(R.id.likebutton).performClick()
        row(activity, 0).findViewById<View>(R.id.likebutton).performClick()
        activity.findViewById<View>(R.id.liked)!!.performClick()
        // The intent started by the liked button is given to a fresh LikeActivity, as Android
        // would start it.
        val liked = Robolectric.buildActivity(LikeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { rows(liked) == 2 }
        assertEquals("Love note 1", row(liked, 0).text(R.id.textcontent))
        assertEquals("Liked posts", row(liked, 1).text(R.id.ctname))
        liked.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(liked.isFinishing)
    }

    /** Taps a row's share button; returns the send intent in the chooser that it started. */
    private fun share(activity: MainActivity, position: Int, button: Int): Intent {
        shadowOf(activity.application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        row(activity, position).findViewById<View>(button).performClick()
        // The chooser starts only after the picture is fetched and saved, so this polls instead of
        // checking once.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser intent carries the actual send intent in EXTRA_INTENT.
        return shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** Shares a text post and a picture post; checks the texts and the saved picture. */
    private fun assertShares(button: Int, packageName: String?) {
        val activity = start()
        val text = share(activity, 1, button)
        assertEquals(listOf("text/plain", packageName), listOf(text.type, text.`package`))
        // The shared text begins with the post's text and a newline; the rest is not checked.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Funny note 2\n"))
        val picture = share(activity, 3, button)
        assertEquals(listOf("image/*", packageName, true), listOf(picture.type, picture.`package`, picture.hasExtra(Intent.EXTRA_STREAM)))
        // inJustDecodeBounds reads only the size, showing the saved PNG kept the picture's 300 by
        // 400 pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_post.png").path, size)
        assertEquals(listOf(300, 400), listOf(size.outWidth, size.outHeight))
    }

    @Test
    fun shareToWhatsAppSendsTheTextOrThePicture() = assertShares(R.id.whatsapp, "com.whatsapp")

    /**
     * The share-all button leaves the package null, so any app may receive it.
     */
    @Test
    fun shareToAnyAppSendsTheTextOrThePicture() = assertShares(R.id.shareall, null)

    @Test
    fun morePostsOpensTheCategoryFeed() {
        val activity = start()
        row(activity, 1).findViewById<View>(R.id.morePost).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Row 1's post is in category 2, "Funny", and its id reaches the intent as text.
        assertEquals(listOf("2", "Funny"), listOf(intent.getStringExtra("category_id"), intent.getStringExtra("category_name")))
        // The started intent is replayed into a new MainActivity, which must show that category's
        // 9 rows.
        val category = start(intent)
        assertEquals(9, rows(category))
        assertEquals(listOf("Funny note 5", "Funny"), listOf(R.id.textcontent, R.id.ctname).map { row(category, 1).text(it) })
        // recreate() destroys and rebuilds the activity as a rotation does; the rebuilt feed must
        // still show the Funny category.
        val rotated = Robolectric.buildActivity(MainActivity::class.java, intent).setup().recreate().get()
        // Requests containing '{' carry a JSON body; waiting for five includes the recreated
        // activity's own request.
        waitFor { rows(rotated) == 9 && BackendStandIn.requests.count { '{' in it } == 5 }
        assertEquals("Funny", row(rotated, 1).text(R.id.ctname))
    }

    @Test
    fun theMenuListsThePagesAndOneOpens() {
        val activity = start()
        activity.findViewById<View>(R.id.menu)!!.performClick()
        shadowOf(getMainLooper()).idle()
        // The sheet is found by its tag; its view is the LinearLayout built in onCreateView.
        val titles = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet")!!.view as ViewGroup
        assertEquals(listOf("Privacy policy", "About"), (0..<titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() })
        titles.getChildAt(1).performClick()
        val page = Robolectric.buildActivity(HtmlScreen::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(listOf("About", "About\n\nShort messages and pictures, new every day.\n\n"), listOf(R.id.title, R.id.html).map { page.window.decorView.text(it) })
        page.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(page.isFinishing)
    }

    private fun adRow(activity: Activity): View {
        // Rebinding the rows applies ad settings changed since the last bind.
        feed(activity).adapter!!.notifyDataSetChanged()
        // Position 4 is the row expected to carry an ad, while row 3 must not.
        return row(activity, 4)
    }

    @Test
    fun nativeAdsFillEveryAdCountthRowWhileAdStatusIsOne() {
        val activity = start()
        waitFor { adRow(activity).shown(R.id.my_template_google) }
        assertTrue(!row(activity, 3).shown(R.id.my_template_google))
        // Switching ad_type in the shared adConfig makes the next bind use a Facebook native ad,
        // and that row's Google template stays hidden.
        state.adConfig.put("ad_type", "facebook_ads")
        waitFor { adRow(activity).shown(R.id.my_template) }
        assertTrue(!row(activity, 4).shown(R.id.my_template_google))
        // With adStatus 0, the rebound row shows no Facebook ad.
        state.adStatus = 0
        assertTrue(!adRow(activity).shown(R.id.my_template))
    }

    @Test
    fun adsInitialiseAndTheBannerShowsOnceLoaded() {
        val activity = start()
        assertEquals("Adapter name: com.google.android.gms.ads.MobileAds, Description: Stand-in, no network, Latency: 0", ShadowLog.getLogsForTag("MyApp")[0].msg)
        assertTrue(activity.adView.isShown)
        // Each pass hides adView and loads one banner: an empty id must fail and leave it hidden,
        // while a non-empty one must show it.
        for ((type, id) in listOf("google_ads" to "", "facebook_ads" to "", "facebook_ads" to "id")) {
            activity.adView.visibility = View.GONE
            activity.showBanner(JSONObject().put("ad_type", type).put("banner", JSONArray(listOf(id))))
            shadowOf(getMainLooper()).idle()
            assertEquals(id.isNotEmpty(), activity.adView.isShown)
        }
        assertEquals("LoadAdError: No ad unit id", ShadowLog.getLogsForTag("onAdFailedToLoad bannerstringarray")[1].msg)
    }
}
