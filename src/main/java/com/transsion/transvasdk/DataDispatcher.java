/*
 * Defines the base for senders that carry session text and audio. Each lifecycle call runs a
 * matching Internal hook that subclasses supply, and asks the owning Dispatcher for request,
 * session, strategy and country details. The session calls log a non-zero hook return and pass it
 * back unchanged, returning 0 otherwise. deleteServerSession separately posts an asynchronous
 * request to drop the session on the server, and its outcome is only logged.
 */
package com.transsion.transvasdk;

import android.util.Log;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.utils.AuthUtil;
import com.transsion.transvasdk.utils.ConfigManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataDispatcher {
    private static final String TAG = "VASports-DataDispatcher";

    /**
     * Source of the request ID, session ID, dispatch strategy and country code, set once by the
     * constructor.
     */
    protected Dispatcher mDispatcher;

    public DataDispatcher(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }
    public void init() {
        initInternal();
    }
    public abstract void initInternal();

    public void deInit() {
        deInitInternal();
    }

    public abstract void deInitInternal();

    public int startSession() {
        int ret = startSessionInternal();
        if (ret != 0) {
            Log.e(TAG, "startSessionInternal failed.");
            return ret;
        }
        return 0;
    }

    public abstract int startSessionInternal();

    public int stopSession() {
        int ret = stopSessionInternal();
        if (ret != 0) {
            Log.e(TAG, "stopSessionInternal failed.");
            return ret;
        }
        return 0;
    }

    public abstract int stopSessionInternal();

    public int destroySession() {
        int ret = destroySessionInternal();
        if (ret != 0) {
            Log.e(TAG, "destroySessionInternal failed.");
            return ret;
        }
        return 0;
    }

    /**
     * The call is enqueued, so this returns before the server answers and callers get no result. A
     * new client is built on every call, using the configured network timeout in seconds for
     * connect, read and write; a timeout of 10 gives each phase up to 10 seconds.
     */
    public void deleteServerSession() {
        int networkTimeout = TransVASDK.getVAConfig().getNetworkTimeout();
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(networkTimeout, TimeUnit.SECONDS)
                .writeTimeout(networkTimeout, TimeUnit.SECONDS)
                .connectTimeout(networkTimeout, TimeUnit.SECONDS)
                .build();

        final MediaType TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        ConfigManager.ServerConfig serverConfig = ConfigManager.getInstance().getVBServerConfig();
        JsonObject jsonmsg = new JsonObject();
        // getRequestID reaches the session through the Dispatcher, so the Dispatcher must have
        // been given a session with setSession first.
        jsonmsg.addProperty("request_id", getRequestID());
        jsonmsg.addProperty("bot_id", serverConfig.botId);
        jsonmsg.addProperty("sess_id", getSessionID());

        // Signature headers are derived from the SDK device ID and sent with the JSON body, which
        // is posted as plain UTF-8 text.
        AuthUtil.Auth auth = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
        RequestBody requestBody = RequestBody.create(TYPE_MARKDOWN, jsonmsg.toString());
        final Request request = new Request.Builder()
                .header("tr_origin", auth.tr_origin)
                .header("tr_signature", auth.tr_signature)
                .header("tr_version", auth.tr_version)
                .url(serverConfig.deteleSessionUrl)
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "detelServerSession failed.");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole reply. A body that is not JSON or lacks err_code
                // raises JSONException, which is caught below and only printed.
                String responseText = response.body().string();
                Log.d(TAG, "detelServerSession onResponse: " + responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int errCode = jsonObject.getInt("err_code");
                    // err_msg is read only for non-zero codes; if it is missing there, the
                    // JSONException handler takes over.
                    if (errCode != 0) {
                        Log.e(TAG, "detelServerSession onResponse err_code: " + errCode);
                        String errMsg = jsonObject.getString("err_msg");
                        Log.e(TAG, "detelServerSession onResponse err_msg: " + errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public abstract int destroySessionInternal();

    public abstract void addCallbackResult(CallBackResult callbackResult);

    public String getRequestID() {
        return mDispatcher.getRequestID();
    }

    public String getSessionID() {
        return mDispatcher.getSessionID();
    }

    public int getDispatchStrategy() {
        return mDispatcher.getDispatchStrategy();
    }

    public String getCountryZipCode() {
        return mDispatcher.getCountryZipCode();
    }

    public abstract boolean sendData(String data);

    public abstract boolean sendData(byte[] audio_buffer);
}
