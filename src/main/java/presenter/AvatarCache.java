package presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import util.ImageDownloader;
import util.ImageLoader;

/** The account's avatar pictures on this device: one file a picture URL, under the app's files. */
public final class AvatarCache {
    public static File getAvatarDir(Context context) {
        File dir = new File(context.getFilesDir(), "avatar");
        dir.mkdirs();
        return dir;
    }

    private static File fileOf(Context context, String url) {
        return new File(getAvatarDir(context), Integer.toHexString(url.hashCode()) + ".jpg");
    }

    /** The saved picture of this URL, or null when it was never loaded. */
    public static Bitmap getCachedAvatar(Context context, String url) {
        if (TextUtils.isEmpty(url) || !fileOf(context, url).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(fileOf(context, url).getPath());
    }

    /** Loads the picture into the cache and reports its path on the main thread, or null. */
    public static void downloadAvatar(Context context, String url, ImageLoader.Callback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onLoaded(null);
            return;
        }
        new Thread(new ImageDownloader(new Handler(Looper.getMainLooper()), url, fileOf(context, url).getPath(), callback)).start();
    }
}
