package account.network;

import android.content.Context;
import android.text.TextUtils;

import com.transsion.xuanniao.account.model.data.Config;

import account.AccountManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** One OkHttp client for every account request; it sends the session's access token when there is one. */
public final class OkHttpClientFactory {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient(Context context) {
        if (client == null) {
            final Context appContext = context.getApplicationContext();
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        AccountManager manager = AccountManager.Holder.INSTANCE;
                        manager.refreshCache(appContext);
                        Config config = manager.getConfig();
                        Request request = chain.request();
                        if (config != null && !TextUtils.isEmpty(config.token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + config.token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }
}
