/*
 * Performs a blocking HTTPS GET and returns its status code and body text. The constructor stores
 * the base url and parameter map and starts an empty header map, which callers fill before calling
 * execute. execute passes the url and params through appendQuery, opens the connection with
 * 10-second connect and read timeouts, copies each header onto it, and reads the whole body as
 * UTF-8 text. The stream is closed and the connection disconnected on both the normal path and the
 * exception path.
 */
package net.jalvovia;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import text.TextJoiner;

public final class HttpRequest {
    /**
     * Keys and values are cast to String in execute, so an entry of any other type throws
     * ClassCastException there.
     */
    public final HashMap headers;
    public final Map<String, String> params;
    public final String url;

    public HttpRequest(String url, HashMap parameters) {
        this.url = url;
        this.params = parameters;
        this.headers = new HashMap();
    }

    // Builds "key=value&..." with URL-encoded values (null values become empty) and appends it to the url.
    public static String appendQuery(String url, Map map) throws UnsupportedEncodingException {
        String value;
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        // The first entry is read before the loop so it gets no leading "&"; for a map {a="x y",
        // b=null} the query is "a=x+y&b=", in the map's iteration order.
        Map.Entry e = (Map.Entry) it.next();
        sb.append((String) e.getKey()).append("=");
        String concat;
        if (e.getValue() == null) {
            concat = "";
        } else {
            concat = URLEncoder.encode((String) e.getValue(), "UTF-8");
        }
        sb.append(concat);
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append("&").append((String) entry.getKey()).append("=");
            if (entry.getValue() == null) {
                value = "";
            } else {
                value = URLEncoder.encode((String) entry.getValue(), "UTF-8");
            }
            sb.append(value);
        }
        String query = sb.toString();
        if (query.isEmpty()) {
            return url;
        }
        // The way the query is attached depends on whether the url already contains a "?".
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "" + query;
            }
            return TextJoiner.concat(url, query);
        }
        return TextJoiner.join(url, "", query);
    }

    public final HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        String mResponse = null;
        HttpsURLConnection connection = null;
        int mStatus = 0;
        try {
            // Parameters travel in the url because the request is a GET with no body.
            String url = appendQuery(this.url, this.params);
            String tag = "FirebaseCrashlytics";
            // The full url is logged only when verbose logging (level 2) is enabled for this tag.
            if (Log.isLoggable(tag, 2)) {
                Log.v(tag, "" + url, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            mStatus = connection.getResponseCode();
            inputStream = connection.getInputStream();
            // The body is read in 8192-char chunks until read returns -1; mResponse stays null
            // when there is no stream.
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = reader.read(buffer);
                    if (read != -1) {
                        builder.append(buffer, 0, read);
                    } else {
                        mResponse = builder.toString();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // The stream and connection are released before rethrowing, so a failed request leaves
            // neither open.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return new HttpResponse(mStatus, mResponse);
    }
}
