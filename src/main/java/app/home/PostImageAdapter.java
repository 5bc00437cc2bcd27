/*
 * Binds a JSON array of posts to RecyclerView rows, each inflated from the postimage layout. Every
 * bind reads the global state holder for ad settings and liked ids, may start a native ad request
 * in every adCount-th row, and shows either text or image content. It then attaches click
 * listeners that get this adapter and the position, so they can later read postList and context
 * through it. JSONExceptions from reading posts are rethrown unchecked.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.MyConstants;
import sms.messages.collections.R;

public final class PostImageAdapter extends RecyclerView.Adapter {
    /**
     * Entries are read by index; this class reads the fields id, content_type, description, image,
     * image_width, image_height and like.
     */
    public final JSONArray postList;
    public final Context context;
    public final int adCount;

    public long lastLoadTime;

    /**
     * Holds the most recent Audience Network native ad; it is read and replaced during binding.
     */
    public NativeAd nativeAd;
    public final String categoryName;
    /**
     * Pixel width used to scale image rows so each keeps its aspect ratio.
     */
    public final int displayWidth;

    /**
     * adCount must be nonzero, since onBindViewHolder takes position modulo it.
     */
    public PostImageAdapter(Context context, JSONArray postList, String cname, int adCount, int displayWidth) {
        super();
        // The Kotlin checks throw for a null context, postList or cname; adCount and displayWidth
        // are not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(postList, "postList");
        Intrinsics.checkNotNullParameter(cname, "cname");
        this.context = context;
        this.postList = postList;
        this.categoryName = cname;
        this.adCount = adCount;
        this.displayWidth = displayWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the view
        // type argument is ignored, so every row uses the same layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.postimage, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever returns PostViewHolder.
            PostViewHolder viewHolder = (PostViewHolder) holder;
            // Every adCount-th item (except the first) carries a native ad slot
            if ((position + 1) % this.adCount == 0 && position != 0) {
                // With adCount 5, positions 4, 9, 14 and so on qualify. Position 0 could match
                // only when adCount is 1, and the test excludes it. Even in qualifying rows, an ad
                // loads only while the global adStatus equals 1.
                if (AppGlobals.stateHolder.value.adStatus == 1) {
                    Log.e("adlosdding", String.valueOf(this.adCount));
                    Log.e("(position+1)", String.valueOf(position + 1));
                    Log.e("(position+1)", String.valueOf((position + 1) % this.adCount));
                    // The ad_type "facebook_ads" selects Audience Network, and any other value
                    // uses Google's AdLoader. getString throws a JSONException for a missing key,
                    // which escapes through sneakyThrow.
                    if (Intrinsics.areEqual(AppGlobals.stateHolder.value.adConfig.getString("ad_type"), "facebook_ads")) {
                        // Only the Google template is hidden here; this branch leaves the Facebook
                        // layout's visibility unchanged.
                        viewHolder.googleTemplate.setVisibility(View.GONE);
                        // A new NativeAd replaces the field on every bind, and the one it replaces
                        // is destroyed, so the field only ever holds the most recent request.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // The "native" config key supplies the ad unit id for both networks.
                        nativeAd = new NativeAd(context, AppGlobals.stateHolder.value.adConfig.getString("native"));
                        FacebookNativeAdListener nativeAdListener = new FacebookNativeAdListener(this, viewHolder);
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
                    } else {
                        viewHolder.nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, AppGlobals.stateHolder.value.adConfig.getString("native"));
                        // The listener captures this position and holder, so the loaded ad is
                        // delivered to them later.
                        GoogleNativeAdLoadedListener adListener = new GoogleNativeAdLoadedListener(position, viewHolder, this);
                        builder.forNativeAd(adListener);
                        builder.withAdListener(new NativeAdErrorLogger());
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                        // loadAd returns at once, and the result arrives later through the
                        // listener set up above.
                        builder.build().loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    // Rows are recycled, so non-ad rows must hide both ad layouts explicitly, or a
                    // view reused from an ad row would keep showing its ad.
                    viewHolder.nativeAdLayout.setVisibility(View.GONE);
                    viewHolder.googleTemplate.setVisibility(View.GONE);
                }
            } else {
                viewHolder.nativeAdLayout.setVisibility(View.GONE);
                viewHolder.googleTemplate.setVisibility(View.GONE);
            }


            // The liked list's value must be non-null here or checkNotNull throws. indexOf
            // compares with equals, so an id must have the same type in the JSON and in the list:
            // 5 does not match "5".
            List list = AppGlobals.stateHolder.value.likedIds.getValue();
            Intrinsics.checkNotNull(list);
            JSONArray jSONArray = this.postList;
            if (list.indexOf(jSONArray.getJSONObject(position).get("id")) != -1) {
                viewHolder.likeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_favorite_24));
            } else {
                viewHolder.likeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_favorite_border_24));
            }
            // Only content_type "text" shows the description and hides the image; any other value
            // is treated as an image post.
            if (Intrinsics.areEqual(jSONArray.getJSONObject(position).get("content_type"), "text")) {
                viewHolder.contentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText(jSONArray.getJSONObject(position).get("description").toString());
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.contentText.setVisibility(View.GONE);
                viewHolder.image.setVisibility(View.VISIBLE);
                // The image URL is built as base URL + "upload/" + the post's image name.
                Glide.with(context).load(MyConstants.INSTANCE.getBaseUrl() + "upload/" + jSONArray.getJSONObject(position).get("image")).into(viewHolder.image);
                // Example: with displayWidth 1080, image_width 720 and image_height 480, the
                // height is 480 * 1080 / 720 = 720. Integer division truncates, a width of 0
                // throws ArithmeticException, a non-numeric value throws NumberFormatException,
                // and the int product can overflow for very large sizes.
                viewHolder.image.getLayoutParams().height = (Integer.parseInt(jSONArray.getJSONObject(position).get("image_height").toString()) * this.displayWidth) / Integer.parseInt(jSONArray.getJSONObject(position).get("image_width").toString());
            }
            // Every row shows the adapter's category name, not a field of the post.
            viewHolder.name.setText(this.categoryName);
            viewHolder.likeCount.setText(jSONArray.getJSONObject(position).get("like").toString());
            // New listeners are attached on every bind and capture the current position and
            // holder, so a recycled row drops the listeners it had before.
            viewHolder.likeButton.setOnClickListener(new LikeClickListener(position, viewHolder, this));
            viewHolder.contentText.setOnClickListener(new TextContentClickListener(position, viewHolder, this));
            viewHolder.image.setOnClickListener(new ImageClickListener(position, viewHolder, this));
            viewHolder.morePost.setOnClickListener(new MorePostClickListener(this, position));
            viewHolder.shareAllButton.setOnClickListener(new ShareAllClickListener(this, position));
            // The two-argument ShareClickListener aims the share at the com.whatsapp package.
            viewHolder.whatsappButton.setOnClickListener(new ShareClickListener(this, position));
        } catch (JSONException e) {
            // sneakyThrow always throws; the throw keyword here only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getItemCount() {
        // One row per JSON entry; ad slots share rows with posts instead of adding rows.
        return this.postList.length();
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates unchanged
        // and unwrapped.
        throw (T) thrown;
    }

    /**
     * Looks up each child view once, when the row is created, so binding does no lookups; each
     * lookup is null-checked and throws if the layout lacks that id.
     */
    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final ImageView likeButton;
        public final LottieAnimationView animationView;
        public final TextView likeCount;
        public final ImageView morePost;
        public final ImageView shareAllButton;
        public final ImageView whatsappButton;
        public final TextView contentText;
        public final NativeAdLayout nativeAdLayout;
        public final TemplateView googleTemplate;

        public PostViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.selectedImage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.selectedImage)");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.ctname);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.ctname)");
            this.name = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.likebutton);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.likebutton)");
            this.likeButton = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.animationView);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.animationView)");
            this.animationView = (LottieAnimationView) findViewById4;
            View findViewById5 = view.findViewById(R.id.likecount);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.likecount)");
            this.likeCount = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.morePost);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.morePost)");
            this.morePost = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.my_template);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.my_template)");
            // my_template holds the Audience Network layout, and my_template_google holds the
            // Google TemplateView.
            this.nativeAdLayout = (NativeAdLayout) findViewById7;
            View findViewById8 = view.findViewById(R.id.shareall);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.shareall)");
            this.shareAllButton = (ImageView) findViewById8;
            View findViewById9 = view.findViewById(R.id.whatsapp);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.whatsapp)");
            this.whatsappButton = (ImageView) findViewById9;
            View findViewById10 = view.findViewById(R.id.my_template_google);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.my_template_google)");
            this.googleTemplate = (TemplateView) findViewById10;
            View findViewById11 = view.findViewById(R.id.textcontent);
            Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.textcontent)");
            this.contentText = (TextView) findViewById11;
        }
    }

}
