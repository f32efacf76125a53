/*
 * Builds and reads HttpURLConnections. openConnection creates a performance-instrumented
 * connection with its timeouts and method set, applyHeaders adds request properties, and
 * readResponse collects the status, length and streams into an HttpResponse.
 */
package app.net;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public final class HttpUtils {

    static {
        UUID.randomUUID().toString();
    }

    public static HttpURLConnection openConnection(String baseUrl, String method) throws IOException {
        URL url = new URL(baseUrl);
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Connecting waits up to 10 s and each read up to 15 s; both values are in milliseconds.
        conn.setConnectTimeout(10 * 1000);//请求超时时间
        conn.setReadTimeout(15 * 1000);
        conn.setRequestMethod(method);

        return conn;
    }

    public static HttpResponse readResponse(HttpURLConnection conn) throws IOException {
        HttpResponse result = new HttpResponse();
        int responseCode = conn.getResponseCode();
        result.statusCode = responseCode;
        result.contentLength = conn.getContentLength();
        // Codes of 400 and above skip getInputStream, which throws for them; the error stream is
        // fetched for every code and is null when the server sent no error body.
        if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
            result.inputStream = conn.getInputStream();
        }
        result.errorStream = conn.getErrorStream();
        return result;
    }

    public static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            conn.setRequestProperty(key, value);
        }
    }
}
