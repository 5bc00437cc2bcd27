/*
 * Starts the app. onCreate wires the menu and liked buttons and copies the bundled settings JSON
 * into the shared AppState and SharedPreferences. It initialises Mobile Ads, loads a banner when
 * ad_status is 1 and puts a HomeFragment for the intent's category into the container. showBanner
 * chooses the Facebook or Google banner by ad_type and loads the first id of the banner array.
 * adView and sheetData are lateinit, so reading them before onCreate throws.
 */
package sms.messages.collections

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.home.*
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/** The launcher: reads the settings, starts the ads, shows the feed of the extras' category or "0". */
class MainActivity : AppCompatActivity() {

    lateinit var adView: LinearLayout
    lateinit var sheetData: JSONArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adView = findViewById(R.id.adView)!!
        findViewById<View>(R.id.menu)!!.setOnClickListener(BottomSheetClickListener(this))
        findViewById<View>(R.id.liked)!!.setOnClickListener(OpenLikeListener(this))

        val settings = JSONObject(resources.openRawResource(R.raw.settings).bufferedReader().readText())
        val state = AppGlobals.stateHolder.value
        state.adStatus = settings.getInt("ad_status")
        state.adConfig = settings
        // ad_count is stored in the MySharedPref preferences, where LikeActivity reads it back
        // when building its adapter.
        getSharedPreferences("MySharedPref", MODE_PRIVATE).edit().putInt("ad_count", settings.getInt("ad_count")).apply()
        sheetData = settings.getJSONArray("pages")

        MobileAds.initialize(this, AdInitLogger())
        if (state.adStatus == 1) {
            showBanner(settings)
        }
        // Missing extras mean a launcher start: category "0" and the app name as the title.
        val id = intent.getStringExtra("category_id") ?: "0"
        val name = intent.getStringExtra("category_name") ?: getString(R.string.app_name)
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only this one remains.
        supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment(id, name)).commit()
    }

    /** Puts the banner of the settings' ad_type into the hidden adView; a loaded ad shows it. */
    fun showBanner(settings: JSONObject) {
        // Ref.ObjectRef boxes the id list and the Google banner so that BannerAdListener holds the
        // same references as this method.
        val bannerIds = Ref.ObjectRef<List<String>>()
        val banner = settings.getJSONArray("banner")
        bannerIds.element = List(banner.length()) { banner.getString(it) }
        if (settings.getString("ad_type") == "facebook_ads") {
            // An empty banner array makes element[0] throw IndexOutOfBoundsException in either
            // branch.
            val facebookBanner = com.facebook.ads.AdView(this, bannerIds.element[0])
            adView.addView(facebookBanner)
            facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(FacebookAdListener(this)).build())
            return
        }
        val googleBanner = Ref.ObjectRef<AdView>()
        googleBanner.element = AdView(this)
        googleBanner.element.setAdUnitId(bannerIds.element[0])
        googleBanner.element.setAdListener(BannerAdListener(bannerIds, this, googleBanner))
        adView.addView(googleBanner.element)
        googleBanner.element.loadAd(AdRequest.Builder().build())
    }
}
