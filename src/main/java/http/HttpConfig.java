package http;

import android.content.Context;

import java.net.Proxy;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.CookieJar;
import okhttp3.EventListener;
import okhttp3.Interceptor;

import org.pelvolix.http.framework.HttpEnum;

/** Settings of the process's HTTP client, applied by HttpClient.setConfig; times in milliseconds. */
public final class HttpConfig {
    public boolean enableLog;
    public CookieJar cookie;
    public Context context;
    public HttpEnum.XX_Http xxHttp = HttpEnum.XX_Http.OK_HTTP;
    public int retryCount;
    public EventListener listener;
    public Proxy proxy;
    public SSLSocketFactory sslSocketFactory;
    public Interceptor interceptor;
    public Interceptor networkInterceptor;
    public int cacheSize;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int poolSize;
    public String cachePath;
}
