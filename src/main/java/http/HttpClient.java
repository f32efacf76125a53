package http;

import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/** The sign-in client's HTTP client, one for the process. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public volatile OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Rebuilds the client from the settings; requests made after this use them. */
    public static void setConfig(HttpConfig config) {
        OkHttpClient.Builder builder = INSTANCE.client.newBuilder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.retryCount > 0)
                .connectionPool(new ConnectionPool(config.poolSize, 5, TimeUnit.MINUTES));
        builder.interceptors().clear();
        builder.networkInterceptors().clear();
        File cacheDir = config.cachePath != null ? new File(config.cachePath)
                : config.context != null ? new File(config.context.getCacheDir(), "http") : null;
        if (cacheDir != null && config.cacheSize > 0) builder.cache(new Cache(cacheDir, config.cacheSize));
        if (config.cookie != null) builder.cookieJar(config.cookie);
        if (config.proxy != null) builder.proxy(config.proxy);
        if (config.listener != null) builder.eventListener(config.listener);
        if (config.interceptor != null) builder.addInterceptor(config.interceptor);
        if (config.networkInterceptor != null) builder.addNetworkInterceptor(config.networkInterceptor);
        if (config.enableLog) {
            builder.addInterceptor(chain -> {
                Log.d("HttpClient", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        INSTANCE.client = builder.build();
    }
}
