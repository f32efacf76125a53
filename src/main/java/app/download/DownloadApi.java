/*
 * HTTP helper with two operations. httpGet builds a URL-encoded query, picks a base URL and reads
 * the whole response into one string. downloadFile streams a URL into a local file while reporting
 * fractional progress. The base URL is chosen per instance: the backup-host flag beats a custom
 * URL, which beats the static baseUrl. Both methods pass connections through
 * FirebasePerfUrlConnection.instrument before using them.
 */
package app.download;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evmero.protocol.listener.oad.OnDownLoadListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

public final class DownloadApi {
    public interface ApiMarker {
    }

    /**
     * Default base, used only when useBackupHost is false and no custom URL was given. Because it
     * is static and mutable, changing it affects every instance.
     */
    public static String baseUrl = "https://www.band-api.example:9001/api/";
    public Boolean useBackupHost = false;
    private String customBaseUrl = null;

    public DownloadApi() {

    }

    public DownloadApi(boolean isUseBackupHost) {
        useBackupHost = isUseBackupHost;
    }

    public DownloadApi(String url) {
        customBaseUrl = url;
    }


    /**
     * Joins entries as key=value pairs separated by &, with both parts UTF-8 URL-encoded in the
     * map's iteration order. For example, {q: "a b", n: 1} gives q=a+b&n=1. An empty map gives an
     * empty string, and a null key or value throws NullPointerException on toString.
     */
    public static String buildQuery(Map<?, ?> parameters) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<?, ?> entry : parameters.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            String key;
            try {
                key = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java requires UTF-8 support, so this branch is not expected to run; it rethrows
                // the checked exception as an unchecked one.
                throw new UnsupportedOperationException(e);
            }
            String value;
            try {
                value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException(e);
            }
            query.append(String.format("%s=%s", key, value));
        }
        return query.toString();
    }

    public final String httpGet(String urlStr, Map<String, String> map) {
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();

        // The '?' is always added, so an empty map still leaves a trailing '?' on the URL.
        String urlNameString = "?" + DownloadApi.buildQuery(map);

        try {
            String apiUrlDecode;
            if (useBackupHost) {
                apiUrlDecode = "http://203.0.113.10:88/api/";
            } else {
                apiUrlDecode = customBaseUrl != null ? customBaseUrl : baseUrl;
            }
            // The base, urlStr and query are concatenated with no separator added between them.
            URL realUrl = new URL(apiUrlDecode + urlStr + urlNameString);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(realUrl.openConnection());
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");

            // Only the connect timeout is set: 120 × 1000 = 120000 ms.
            connection.setConnectTimeout(120 * 1000);

            // 连接
            connection.connect();
            // Reads with the platform default charset. Lines are joined without separators, so
            // line breaks in the body are lost.
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure, any partial body is dropped and an empty string is returned.
            result.setLength(0);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Writes the stream to targetPath in chunks of up to 1024 bytes. I/O errors reach the caller
     * after the finally block runs.
     */
    public static void downloadFile(String url, String targetPath, OnDownLoadListener fileDownLoadCallback) throws IOException {
        BufferedInputStream in = null;
        FileOutputStream out = null;

        try {
            URL httpUrl = new URL(url);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
            int fileFullLength = connection.getContentLength();

            in = new BufferedInputStream(connection.getInputStream());


            // Append is false, so any existing file is truncated.
            out = new FileOutputStream(targetPath, false);
            int read, total = 0;
            byte[] buffer = new byte[1024];
            while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
                total += read;
                // Progress is total divided by the content length; for example, 512 of 2048 bytes
                // reports 0.25. It is skipped when the length is unknown (-1) or zero.
                if (fileFullLength > 0) {
                    fileDownLoadCallback.onProgress((float) total / fileFullLength);
                }
            }

        } finally {
            // onFinish is reported once the input stream was opened, whether or not the copy succeeded
            if (in != null) {
                fileDownLoadCallback.onFinish();
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

}
