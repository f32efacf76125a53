package download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file into a folder on a thread of its own and reports to its callback there. */
public final class Downloader {
    /** Which of the vendor's servers the callers use: production or test. */
    public static volatile boolean isProduction = true;
    /** The firmware server's base URL when set (a setting that points the OTA query at another server). */
    public static volatile String otaBaseUrl = null;

    private static final OkHttpClient client = new OkHttpClient();

    private Downloader() {
    }

    public static void download(Context context, String url, String dir, String fileName, DownloadCallback callback) {
        new Thread(() -> run(url, dir, fileName, callback), "Downloader").start();
    }

    private static void run(String url, String dir, String fileName, DownloadCallback callback) {
        callback.onStart();
        File target = new File(dir, fileName);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onFailed("HTTP " + response.code());
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                callback.onFailed("cannot create " + parent);
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        callback.onProgress(progress);
                    }
                }
            }
        } catch (Exception e) {
            callback.onFailed(String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess(target.getAbsolutePath());
    }
}
