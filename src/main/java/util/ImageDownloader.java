package util;

import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a picture to a file and tells the callback, on the handler's thread when one is given. */
public final class ImageDownloader implements Runnable {
    public final Handler handler;
    public final String url;
    public final String path;
    public final ImageLoader.Callback callback;

    public ImageDownloader(Handler handler, String url, String path, ImageLoader.Callback callback) {
        this.handler = handler;
        this.url = url;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = null;
        HttpURLConnection connection = null;
        File file = new File(path);
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                result = path;
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final String loaded = result;
        if (handler != null) {
            handler.post(() -> callback.onLoaded(loaded));
        } else {
            callback.onLoaded(loaded);
        }
    }
}
