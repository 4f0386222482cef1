package com.dratavo.common_uses.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the camera and gallery intents of a photo pick and keeps the camera's target file Uri
 * across recreation (the camera's result carries no data).
 */
public class PictureController {

    private static final String KEY_CAMERA_URI = "pictureControllerCameraUri";

    private final Activity activity;
    private Uri cameraPictureURI;

    public PictureController(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        if (savedInstanceState != null) {
            cameraPictureURI = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
    }

    /**
     * The camera writes into a new cache file shared through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public Intent getCameraPictureIntent() throws IOException {
        File file = File.createTempFile("photo_", ".jpg", activity.getCacheDir());
        cameraPictureURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPictureURI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public Intent getGalleryImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public Uri getCameraPictureURI() {
        return cameraPictureURI;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAMERA_URI, cameraPictureURI);
    }

    /**
     * Decodes the cropped image when subscribed; fails with an IOException when the Uri holds no
     * image.
     */
    public static Single<Bitmap> handleCropResult(Context context, Uri uri) {
        return Single.fromCallable(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("No image at " + uri);
                }
                return bitmap;
            }
        });
    }
}
