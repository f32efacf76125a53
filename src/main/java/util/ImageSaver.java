package util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the avatar picture to its place as a JPEG and reports the new path, or null on failure. */
public final class ImageSaver implements Runnable {
    public final Bitmap bitmap;
    public final String sourcePath;
    public final String targetPath;
    public final ImageLoader.Callback callback;

    public ImageSaver(Bitmap bitmap, String sourcePath, String targetPath, ImageLoader.Callback callback) {
        this.bitmap = bitmap;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = null;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(new File(targetPath))) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    result = targetPath;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onLoaded(result);
        }
    }
}
