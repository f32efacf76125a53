/*
 * Sends a text query to the NLU server and delivers the answer asynchronously through the
 * DataDispatcher. sendText packs the dispatcher's session, request and country values with the bot
 * id, query and time zone into a JSON body. It then starts an NLURequestThread, which posts that
 * body with auth headers. The parsed reply comes back as an NLU_CONFIRMED callback result, and
 * each failure path queues the same error result instead. The server URL and bot id are read from
 * ConfigManager once, in the constructor.
 */
package com.transsion.transvasdk.voicebot;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.AuthUtil;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VBNLUUpstreamHttp {
    public static final String TAG = "VASports-VBNLUUsHttp";

    /**
     * Key names of the JSON request body.
     */
    public static final String PARAM_SESSION_ID = "sess_id";
    public static final String PARAM_REQUEST_ID = "request_id";
    public static final String PARAM_BOT_ID = "bot_id";
    public static final String PARAM_COUNTRY_CODE = "country_code";
    public static final String PARAM_DEBUG = "debug";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_TIME_ZONE = "time_zone";

    private DataDispatcher mDataDispatcher;

    public String mServerUrl;
    public int mBotId;

    /**
     * The config is copied into fields here, so this instance keeps the URL and bot id it was
     * built with.
     */
    public VBNLUUpstreamHttp(DataDispatcher dataDispatcher) {
        mDataDispatcher = dataDispatcher;
        ConfigManager.ServerConfig config = ConfigManager.getInstance().getNLUServerConfig();
        mServerUrl = config.url;
        mBotId = config.botId;
    }

    /**
     * Returns 0 at once, before the request is sent; the outcome arrives only as a callback
     * result. Each call runs on its own thread, so replies to back-to-back queries may be queued
     * in either order.
     */
    public int sendText(String query) {
        JsonObject postJson = new JsonObject();
        postJson.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        postJson.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        postJson.addProperty(PARAM_BOT_ID, mBotId);
        postJson.addProperty(PARAM_COUNTRY_CODE, mDataDispatcher.getCountryZipCode());
        postJson.addProperty(PARAM_DEBUG, "on");
        postJson.addProperty(PARAM_QUERY, query);
        postJson.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());

        if (DebugMode.DEBUG) {
            Log.d(TAG, "nlu query: " + postJson.toString());
        }

        // The body is serialized to a string on the caller's thread, so the worker sends the
        // values as they were at this call.
        NLURequestThread requestThread = new NLURequestThread(postJson.toString());
        requestThread.start();

        return 0;
    }


    /**
     * Inner class, so it uses the outer instance's server URL and dispatcher.
     */
    public class NLURequestThread extends Thread {
        private String nluQuery;

        public NLURequestThread(String nluQuery) {
            this.nluQuery = nluQuery;
        }

        @Override
        public void run() {
            VoiceBotCallBackResult callBackResult;
            Response response;
            try {
                // A new client is built per request. callTimeout bounds the whole call, in seconds
                // taken from the VA config.
                final OkHttpClient client = new OkHttpClient().newBuilder()
                        .callTimeout(TransVASDK.getVAConfig().getNetworkTimeout(), TimeUnit.SECONDS)
                        .build();
                // The JSON body is sent with a text/plain content type.
                MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                RequestBody body = RequestBody.create(nluQuery, mediaType);
                // Auth headers are computed from the device id for every request.
                AuthUtil.Auth authMsg = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
                Request request = new Request.Builder()
                        .header("tr_origin",authMsg.tr_origin)
                        .header("tr_signature",authMsg.tr_signature)
                        .header("tr_version",authMsg.tr_version)
                        .url(mServerUrl)
                        .post(body)
                        .build();
                // execute blocks this worker thread only, not the caller of sendText.
                response = client.newCall(request).execute();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or executing the request ends here. The (int, int)
                // constructor sets the error field to 19 with type 2.
                callBackResult = new VoiceBotCallBackResult(2, 19);
                mDataDispatcher.addCallbackResult(callBackResult);
                return;
            }
            if (response == null) {
                Log.e(TAG, "response is null");
                callBackResult = new VoiceBotCallBackResult(2, 19);
                mDataDispatcher.addCallbackResult(callBackResult);
            } else {
                int code = response.code();
                if (response.isSuccessful()) {
                    try {
                        // OkHttp's string() reads the whole body and closes it, which releases the
                        // connection.
                        String resString = response.body().string();
                        // Throws on malformed JSON or a top level that is not an object. Both
                        // cases land in the catch below and queue the error result.
                        JsonObject object = JsonParser.parseString(resString).getAsJsonObject();
                        // Passing a JsonObject selects the JsonObject constructor, so the reply
                        // sits in the result's jsonObject field.
                        callBackResult = new VoiceBotCallBackResult(VoiceBotCallBackResult.CB_VB_RESULT_NLU_CONFIRMED, object);
                        mDataDispatcher.addCallbackResult(callBackResult);
                    } catch (Exception e) {
                        Log.e(TAG, "failed to parse response");
                        callBackResult = new VoiceBotCallBackResult(2, 19);
                        mDataDispatcher.addCallbackResult(callBackResult);
                        e.printStackTrace();
                    }
                    return;
                } else {
                    Log.e(TAG, "Unexpected code " + code);
                    // The body of a failed response is never read, so it is closed here
                    // explicitly.
                    response.close();
                    callBackResult = new VoiceBotCallBackResult(2, 19);
                    mDataDispatcher.addCallbackResult(callBackResult);
                }
            }
        }
    }
}
