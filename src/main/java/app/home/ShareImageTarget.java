/*
 * Receives the bitmap of a shared picture from Glide and sends it on. onResourceReady writes it as
 * a PNG to the app's external pictures directory. It turns the file into a content URI through the
 * FileProvider authority made of the package name plus ".files". It then starts a chooser over an
 * ACTION_SEND intent.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a shared picture on external storage and sends it in a chooser to packageName, or to any
 * app when it is null.
 */
public final class ShareImageTarget extends CustomTarget<Bitmap> {
    public final PostImageAdapter adapter;
    public final String packageName;

    public ShareImageTarget(PostImageAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Context context = adapter.context;
        // The file name is fixed, so each share overwrites the picture saved by the previous one.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_post.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ShareImageTarget", "Could not save the picture", e);
            // Without a saved file there is nothing to send, so no chooser is started.
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".files", file));
        // The receiving app can read the content URI only because of this read grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        context.startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * Nothing to release: the bitmap is used only inside onResourceReady.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
