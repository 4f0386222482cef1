package com.dratavo.common_uses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a picked image and returns it cropped to its centred square or as it is: RESULT_OK with
 * the image's Uri under "uriImageKey". An image that can't be read, or back, gives
 * RESULT_CANCELED.
 */
public class CropActivity extends Activity {

    public static final String URI_IMAGE_KEY = "uriImageKey";
    private static final String SOURCE_URI = "sourceUri";

    private Uri source;
    private Bitmap bitmap;

    public static Intent getIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra(SOURCE_URI, uri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(SOURCE_URI);
        bitmap = decode(source);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        Button square = new Button(this);
        square.setText(R.string.util_crop_square);
        square.setOnClickListener(v -> cropToSquare());
        Button asIs = new Button(this);
        asIs.setText(R.string.util_crop_as_is);
        asIs.setOnClickListener(v -> finishWith(source));

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(square, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(asIs, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the centred square as PNG to the cache folder and returns that file.
     */
    private void cropToSquare() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        finishWith(Uri.fromFile(file));
    }

    private void finishWith(Uri uri) {
        Intent result = new Intent();
        result.putExtra(URI_IMAGE_KEY, uri);
        setResult(RESULT_OK, result);
        finish();
    }
}
