/*
 * Downloads HTTP resources on the RxJava io scheduler in three forms: to a file with a stream of
 * progress fractions, to an in-memory ByteBuffer, or to a ByteBuffer while reporting progress to a
 * ProgressListener. Each public download wraps a blocking worker in an Observable or Single, so no
 * network work starts until something subscribes. The workers open the connection through
 * FirebasePerfUrlConnection.instrument, go on only for HTTP 200 and route caught exceptions to the
 * emitter's onError. Small helpers check connectivity, turn a relative path into a full download
 * URL, read a whole local file and format headers for logging.
 */
package com.transsion.dalnolix.qiwo.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class UploadFileUtils {

    /**
     * Emits the cumulative fraction of received bytes over Content-Length after each chunk, then
     * completes once the file at filePath is written; an existing file there is truncated first by
     * FileOutputStream.
     */
    public static Observable<Float> downloadFile(String url, String filePath) {
        return Observable.<Float>create(emitter -> fetchToFile(url, filePath, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the entire response body as one ByteBuffer wrapping a byte array, so the whole body is
     * held in memory at once.
     */
    public static Single<ByteBuffer> downloadFile(String url) {
        return new SingleCreate<ByteBuffer>(emitter -> fetchToBuffer(url, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Buffers the body in memory like the single-argument overload, but calls progressListener
     * after every read on the io thread the work subscribes on, with 60-second connect and read
     * timeouts.
     */
    public static Single<ByteBuffer> downloadFile(String urlStr, final ProgressListener progressListener) {
        return new SingleCreate<ByteBuffer>((SingleEmitter<ByteBuffer> emitter) -> {
            HttpURLConnection httpURLConnection = null;
            InputStream is = null;
            try {
                URL url = new URL(urlStr);
                // A URL whose connection is not an HttpURLConnection fails this cast, and the
                // ClassCastException reaches onError through the catch below.
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                httpURLConnection.setConnectTimeout(60 * 1000);
                httpURLConnection.setReadTimeout(60 * 1000);
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();

                if (HttpURLConnection.HTTP_OK == responseCode) {
                    long contentLengthLong = httpURLConnection.getContentLengthLong();
                    is = new BufferedInputStream(httpURLConnection.getInputStream());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    long progressSize = 0;
                    while ((len = is.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                        progressSize += len;
                        // The fraction is rounded to two decimals: 2048 of 3000 bytes gives
                        // 0.6826, times 100 is 68.26, Math.round gives 68, and 68 / 100f is 0.68.
                        float fraction = (float) progressSize / contentLengthLong;
                        fraction = Math.round(fraction * 100) / 100f;
                        progressListener.onProgress(progressSize, contentLengthLong, fraction);
                    }
                    byte[] bytes = baos.toByteArray();
                    emitter.onSuccess(ByteBuffer.wrap(bytes));
                } else {
                    throw new IllegalStateException("Response code: " + responseCode);
                }
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                // Runs on success and failure alike; is is still null when the code was not 200,
                // which closeQuietly ignores.
                closeQuietly(is);
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Worker for the file overload: the outer catch covers URL parsing, connecting and a non-200
     * code, the inner one covers reading and writing, and either reports the exception to onError.
     */
    private static void fetchToFile(String url, String filePath, ObservableEmitter<Float> emitter) {
        try {
            Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : url = " + url);
            URL Url = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(Url.openConnection());
            Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : connect -> begin");
            // Request properties are read before connect, because getRequestProperties throws
            // IllegalStateException once the connection is open.
            Log.i("UploadFileUtils", "【UploadFileUtils】 获取请求头 :\n" + getReqeustHeader(conn));
            conn.connect();
            int responseCode = conn.getResponseCode();
            Log.i("UploadFileUtils", "【UploadFileUtils】 responseCode :" + responseCode);
            Log.i("UploadFileUtils", "【UploadFileUtils】 获得响应头 :\n" + getResponseHeader(conn));
            if (HttpURLConnection.HTTP_OK != responseCode) {
                throw new IllegalStateException("responseCode = " + responseCode);
            }
            //此方法只能获取到int类型文件长度，建议使用 conn.getContentLengthLong()；
            int fileLength = conn.getContentLength();
            Log.i("UploadFileUtils", "【UploadFileUtils】 fileLength :" + fileLength);
            // try-with-resources closes both streams even when the read loop throws, after which
            // the exception goes to the inner catch.
            try (InputStream is = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(filePath);) {
                byte[] bf = new byte[1024];
                int len;
                int totalSize = 0;
                Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : readStream -> begin");
                while ((len = is.read(bf)) != -1) {
                    out.write(bf, 0, len);
                    totalSize += len;
                    // Unlike the listener overload the value is not rounded: 512 of 2048 bytes
                    // emits 0.25.
                    emitter.onNext((float) totalSize / fileLength);
                }
                out.flush();
                out.close();
                is.close();
                // onComplete follows the flush, so a subscriber that sees completion can read the
                // full file.
                emitter.onComplete();
                Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : readStream -> success : ");
            } catch (Exception e) {
                Log.e("UploadFileUtils", "【UploadFileUtils】 downloadFile catch error", e);
                emitter.onError(e);
            }
        } catch (Exception e) {
            Log.e("UploadFileUtils", "【UploadFileUtils】 downloadFile catch error", e);
            emitter.onError(e);
        }
    }

    /**
     * Worker for the plain Single overload; the finally disconnects whether reading succeeds or
     * fails, and errors from either stage go to onError.
     */
    private static void fetchToBuffer(String url, SingleEmitter<ByteBuffer> emitter) {
        try {
            Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : url = " + url);
            URL Url = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(Url.openConnection());
            try {
                Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : connect -> begin");
                Log.i("UploadFileUtils", "【UploadFileUtils】 获取请求头 :\n" + getReqeustHeader(conn));
                conn.setConnectTimeout(60 * 1000);
                conn.setReadTimeout(60 * 1000);
                conn.connect();
                Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : connect -> end");
                int responseCode = conn.getResponseCode();
                Log.i("UploadFileUtils", "【UploadFileUtils】 responseCode :" + responseCode);
                Log.i("UploadFileUtils", "【UploadFileUtils】 获得响应头 :\n" + getResponseHeader(conn));
                if (HttpURLConnection.HTTP_OK != responseCode) {
                    throw new IllegalStateException("responseCode = " + responseCode);
                }
                try (InputStream is = conn.getInputStream();) {
                    Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : readStream -> begin");
                    // The body is collected into one array before onSuccess, so a read failure
                    // never yields a partial buffer.
                    byte[] buff = StreamUtils.copyToByteArray(is);
                    Log.i("UploadFileUtils", "【UploadFileUtils】 downloadFile : readStream -> end : " + buff.length);
                    emitter.onSuccess(ByteBuffer.wrap(buff));
                } catch (Exception e) {
                    Log.e("UploadFileUtils", "【UploadFileUtils】 downloadFile catch error", e);
                    emitter.onError(e);
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e("UploadFileUtils", "【UploadFileUtils】 downloadFile catch error", e);
            emitter.onError(e);
        }
    }

    /**
     * Prints rather than rethrows a close failure, so cleanup in a finally block cannot replace
     * the error already sent to the emitter.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives bytes read so far, the Content-Length and that ratio rounded to two decimals.
     */
    public interface ProgressListener {
        void onProgress(long progress, long total, float fraction);
    }

    /**
     * Builds one "key:value" line per request property key, for logging only.
     */
    private static String getReqeustHeader(HttpURLConnection conn) {
        Map<String, List<String>> requestHeader = conn.getRequestProperties();
        Iterator<String> keys = requestHeader.keySet().iterator();
        StringBuilder sbHeader = new StringBuilder();
        while (keys.hasNext()) {
            String requestKey = keys.next();
            String requestVal = conn.getRequestProperty(requestKey);
            sbHeader.append(requestKey).append(":").append(requestVal).append("\n");
        }
        return sbHeader.toString();
    }

    /**
     * Walks fields by index from 0 to the map size minus one; for HTTP responses index 0 usually
     * holds the status line with a null key, so the first logged line starts with "null:".
     */
    private static String getResponseHeader(HttpURLConnection conn) {
        Map<String, List<String>> responseHeaderMap = conn.getHeaderFields();
        int size = responseHeaderMap.size();
        StringBuilder sbResponseHeader = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String responseKey = conn.getHeaderFieldKey(i);
            String responseVal = conn.getHeaderField(i);
            sbResponseHeader.append(responseKey).append(":").append(responseVal).append("\n");
        }
        return sbResponseHeader.toString();
    }

    /**
     * True only when the system reports an active network marked available; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            return netWorkInfo != null && netWorkInfo.isAvailable();
        }
    }

    /**
     * A null or empty path comes back unchanged, a path starting with "http" in any letter case
     * (so "https" too) is kept as a full URL, and any other path such as "a/b.bin" is appended to
     * the fixed base download address.
     */
    public static String parsePath(String path) {
        if (!TextUtils.isEmpty(path) && !path.toLowerCase().startsWith("http")) {
            return "https://test.ota.example/files/" + path;
        }
        return path;
    }

    /**
     * Sizes the array from the file length and fills it in one readFully call; if the file cannot
     * be opened the stack trace is printed and null is returned.
     */
    public static byte[] readFile(File file) {
        RandomAccessFile r = null;
        byte[] buffer = null;
        try {
            r = new RandomAccessFile(file, "r");
            buffer = new byte[(int) r.length()];
            r.readFully(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(r);
        }

        return buffer;
    }
}
