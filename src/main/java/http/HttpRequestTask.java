package http;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One open-API request of the sign-in client: posts the parameters as JSON with the given headers
 * and hands the answer's body, or the failure, to the result.
 */
public final class HttpRequestTask implements Runnable {
    public interface Result {
        void onSuccess(String body);

        void onFailure(int code, String message);
    }

    public final HttpClient httpClient;
    public final LinkedHashMap params;
    public final String url;
    public final HashMap<String, String> headers;
    public final Result result;

    public HttpRequestTask(HttpClient httpClient, LinkedHashMap params, String url, HashMap<String, String> headers, Result result) {
        this.httpClient = httpClient;
        this.params = params;
        this.url = url;
        this.headers = headers;
        this.result = result;
    }

    @Override
    public void run() {
        String json = new Gson().toJson(params != null ? params : new LinkedHashMap<>());
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.parse("application/json; charset=utf-8")));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        String body;
        int code;
        boolean successful;
        try (Response response = httpClient.client.newCall(builder.build()).execute()) {
            body = response.body() != null ? response.body().string() : "";
            code = response.code();
            successful = response.isSuccessful();
        } catch (Exception e) {
            result.onFailure(40103, "network unavailable");
            return;
        }
        if (successful) {
            result.onSuccess(body);
        } else {
            result.onFailure(code, body);
        }
    }
}
