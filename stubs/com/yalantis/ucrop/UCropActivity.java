// Stand-in for the uCrop image-cropping library's crop screen (com.yalantis.ucrop.UCropActivity; not on Maven
// Central). With no one to move the frame, it crops what the screen first shows: the centre of the picture at the
// requested aspect ratio, scaled down to the maximum result size, written as PNG to the output uri; the result carries
// that uri. A picture that can't be read ends the screen with RESULT_CANCELED.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int result = RESULT_CANCELED;
        if (input != null && output != null) {
            try (InputStream in = getContentResolver().openInputStream(input)) {
                Bitmap source = BitmapFactory.decodeStream(in);
                if (source != null) {
                    Bitmap cropped = crop(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                            intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                            intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
                    try (OutputStream out = getContentResolver().openOutputStream(output)) {
                        cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    result = RESULT_OK;
                }
            } catch (Exception e) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        float scale = 1f;
        if (maxWidth > 0 && width > maxWidth) scale = Math.min(scale, maxWidth / (float) width);
        if (maxHeight > 0 && height > maxHeight) scale = Math.min(scale, maxHeight / (float) height);
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }
}
