/*
 * Builds and sends account HTTP requests through the client from OkHttpClientFactory, with calls
 * wrapped by FirebasePerfOkHttpClient. postJson blocks and returns the Response, or null on any
 * exception, and the caller must close it. postJsonAsync and getAsync enqueue the call with a
 * callback and turn errors while building the request into a code-1 failure on an
 * AccountApiCallback. Request bodies are serialized to JSON with Gson.
 */
package account.network;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetworkProxy {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * 构建请求参数
     */
    public static String appendQuery(String baseUrl, HashMap<String,String> params) {
        // Null or empty params return baseUrl unchanged.
        String url = baseUrl;
        if (params!=null&&params.size()>0) {
            StringBuilder sb = new StringBuilder(baseUrl);
            sb.append("?");
            Set<String> keys = params.keySet();
            for (String key:keys) {
                sb.append(Uri.encode(key));
                sb.append("=");
                sb.append(Uri.encode(params.get(key)));
                sb.append("&");
            }
            url = sb.toString().substring(0, sb.length() - 1);
        }
        return url;
    }

    /**
     * Synchronous: it blocks the calling thread until the server answers. Any failure is logged
     * and turns into a null return rather than an exception.
     */
    public static Response postJson(Context context,String url, Serializable body) {
        Response response = null;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            Gson gson = new Gson();
            String strBody = gson.toJson(body);
            RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE,strBody);
            builder.post(requestBody);
            Request request = builder.build();
            Call call = OkHttpClientFactory.getClient(context).newCall(request);
            response =  FirebasePerfOkHttpClient.execute(call);
        } catch (Exception e) {
            Log.e("NetWorkProxy", Log.getStackTraceString(e));
        }
        return response;
    }

    /**
     * post 请求
     */
    public static void postJsonAsync(Context context,String url, Object body, Callback callback) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // A null body is sent as an empty JSON-typed body rather than the string "null".
            String strBody = "";
            if (null != body) {
                Gson gson = new Gson();
                strBody = gson.toJson(body);
            }
            builder.post(RequestBody.create(JSON_MEDIA_TYPE,strBody));
            Request request = builder.build();

            final Call call = OkHttpClientFactory.getClient(context).newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, callback);
        } catch (Exception e) {
            // Only an AccountApiCallback can be told about a failure here; any other Callback gets
            // only the log line.
            if (callback instanceof AccountApiCallback<?>) {
                AccountApiCallback<?> homeApiCallback = (AccountApiCallback<?>) callback;
                BaseData data = new BaseData();
                data.code = 1;
                data.message = context.getString(R.string.xn_net_unavailable);
                homeApiCallback.dispatchFailure(data);
            }
            Log.e("NetWorkProxy", Log.getStackTraceString(e));
        }
    }

    /**
     * get 请求
     */
    public static void getAsync(Context context,String url, HashMap<String,String> params, AccountApiCallback<?> callback) {
        try {
            // Query parameters go into the URL; the request is a plain GET with no body.
            String Url =  NetworkProxy.appendQuery(url, params);
            Request.Builder builder = new Request.Builder().url(Url);
            Request request = builder.build();
            final Call call = OkHttpClientFactory.getClient(context).newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, callback);
        } catch (Exception e) {
            BaseData data = new BaseData();
            data.code = 1;
            data.message = context.getString(R.string.xn_net_unavailable);
            callback.dispatchFailure(data);
            Log.e("NetWorkProxy", Log.getStackTraceString(e));
        }
    }
}
