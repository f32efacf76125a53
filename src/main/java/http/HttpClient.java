package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The sign-in client's HTTP client, one for the process. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }
}
