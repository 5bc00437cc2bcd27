/*
 * On click it shares one post from the adapter, looked up by position. First it asks for storage
 * and media-image permissions if they are missing, without waiting for the answer. A text post
 * then goes out through a chooser with its description and a store link. An image post is loaded
 * as a bitmap through Glide and handed to ShareImageTarget together with the same package target.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.MyConstants;

/**
 * Click handler for one post's share button: text posts go to a send intent aimed at packageName
 * (the WhatsApp package unless given), image posts are fetched as a bitmap and handed to
 * ShareImageTarget.
 */
public class ShareClickListener implements View.OnClickListener {
    /**
     * Captured at bind time and used to index adapter.postList at click time, so the list must
     * still hold that entry.
     */
    public final int position;
    public final PostImageAdapter adapter;
    /** The app that the chooser is aimed at; null for any app. */
    public final String packageName;

    // Inject the adapter via the constructor
    public ShareClickListener(PostImageAdapter adapter, int position) {
        // Delegates with the com.whatsapp package, so the send intent resolves only to that app.
        this(adapter, position, "com.whatsapp");
    }

    public ShareClickListener(PostImageAdapter adapter, int position, String packageName) {
        this.adapter = adapter;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            int i = position;
            PostImageAdapter postImageAdapter = adapter;
            // The context must be an Activity, because the permission requests cast it; any other
            // Context throws ClassCastException whenever a permission is missing.
            Context context = postImageAdapter.context;

            Log.e("eroor","check=====1");
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions is asynchronous, so the share goes on in the same click
                // without the user's answer; both requests use code 123.
                ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            }
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 123);
            }
            JSONArray postList = postImageAdapter.postList;
            if (Intrinsics.areEqual(postList.getJSONObject(i).get("content_type"), "text")) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // A null package leaves the intent open to any app that accepts plain text.
                intent.setPackage(packageName);
                // The body is the description, eight newlines, then a store link built from this
                // app's package name.
                intent.putExtra("android.intent.extra.TEXT", postList.getJSONObject(i).get("description") + "\n\n\n\n\n\n\n\n Please download these app now https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // The return skips the image path, so text posts never fetch a bitmap.
                context.startActivity(Intent.createChooser(intent, "Share Image"));
                return;
            }
            // The bitmap loads asynchronously, and ShareImageTarget gets the adapter and
            // packageName to do the share once it arrives.
            Glide.with(context).asBitmap().load(MyConstants.INSTANCE.getBaseUrl() + "upload/" + postList.getJSONObject(i).get("image")).into(new ShareImageTarget(postImageAdapter, packageName));
        } catch (JSONException e) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked JSONException leaves onClick as itself.
        throw (T) thrown;
    }
}
