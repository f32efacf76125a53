/*
 * Sends NLU queries to a remote server over HTTP and posts the outcome as callback results.
 * sendText builds the JSON request with the same fields as the offline path and hands it to a new
 * NLURequestThread. That thread posts the request with auth headers. It queues a CB_NLU_RESULT
 * when the reply parses, or a type-2 result with error 19 on any failure. The server URL and bot
 * id are read from the NLU server configuration when the object is built.
 */
package com.transsion.transvasdk.nlu;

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

public class NLUUpstreamHttp {
    public static final String TAG = "VASports-NLUUsHttp";
    public static final String PARAM_SESSION_ID = "sess_id";
    public static final String PARAM_REQUEST_ID = "request_id";
    public static final String PARAM_TIME_ZONE = "time_zone";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_DEBUG = "debug";
    public static final String PARAM_COUNTRY_CODE = "country_code";
    public static final String PARAM_BOT_ID = "bot_id";

    /**
     * Read from configuration in the constructor and read again by each request thread, so
     * assigning it changes the target of later requests.
     */
    public String mServerUrl;

    public int mBotId;

    private DataDispatcher mDataDispatcher;

    public NLUUpstreamHttp(DataDispatcher dispatcher){
        this.mDataDispatcher = dispatcher;
        ConfigManager.ServerConfig config = ConfigManager.getInstance().getNLUServerConfig();
        mServerUrl = config.url;
        mBotId = config.botId;
    }

    /**
     * One thread per query; it holds the request text and reports only through mDataDispatcher,
     * never to the caller of sendText.
     */
    public class NLURequestThread extends Thread{
        private String nluQuery;

        public NLURequestThread(String query){
            this.nluQuery = query;
        }

        @Override
        public void run() {
            try {
                // A new client is built for each request, and callTimeout bounds the whole call,
                // from connect through body read, by the configured number of seconds.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .callTimeout(TransVASDK.getVAConfig().getNetworkTimeout(), TimeUnit.SECONDS)
                        .build();
                // The JSON is sent as UTF-8 plain text, not as application/json.
                MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
                RequestBody body = RequestBody.create(nluQuery, mediaType);

                // Auth headers are computed for each request from the device id.
                AuthUtil.Auth auth = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
                Request request = new Request.Builder()
                        .header("tr_origin", auth.tr_origin)
                        .header("tr_signature", auth.tr_signature)
                        .header("tr_version", auth.tr_version)
                        .url(mServerUrl)
                        .post(body)
                        .build();


                Response response = client.newCall(request).execute();
                // This path, like every failure path below, queues a type-2 result with error 19,
                // so listeners cannot tell the cases apart by code.
                if (response == null) {
                    Log.e(TAG, "response is null");
                    NLUCallBackResult nluCallBackResult = new NLUCallBackResult(2, 19);
                    mDataDispatcher.addCallbackResult(nluCallBackResult);
                    return;
                }
                int code = response.code();
                // isSuccessful means a 2xx status; the body must then parse as a JSON object, or
                // it is reported as a failure.
                if (response.isSuccessful()) {
                    try {
                        JsonObject jsonObj = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        NLUCallBackResult nluCallBackResult = new NLUCallBackResult(NLUCallBackResult.CB_NLU_RESULT, jsonObj);
                        mDataDispatcher.addCallbackResult(nluCallBackResult);
                    } catch (Exception e) {
                        Log.e(TAG, "failed to parse response");
                        NLUCallBackResult nluCallBackResult = new NLUCallBackResult(2, 19);
                        mDataDispatcher.addCallbackResult(nluCallBackResult);
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "Unexpected code " + code + ", msg: " + response.message());
                    // The unread response is closed before the error is reported.
                    response.close();
                    NLUCallBackResult nluCallBackResult = new NLUCallBackResult(2, 19);
                    mDataDispatcher.addCallbackResult(nluCallBackResult);
                }

            } catch (Exception e) {
                // Covers network errors, timeouts and failures while building the request or auth
                // headers.
                e.printStackTrace();
                NLUCallBackResult nluCallBackResult = new NLUCallBackResult(2, 19);
                mDataDispatcher.addCallbackResult(nluCallBackResult);
            }
        }
    }

    /**
     * Returns 0 as soon as the thread starts, and the reply arrives later through the dispatcher.
     * Replies to queries sent close together may be queued in either order. Unlike the offline
     * path, the query text is sent without conversion.
     */
    public int sendText(String queryStr) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        jsonObj.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        jsonObj.addProperty(PARAM_BOT_ID, mBotId);
        jsonObj.addProperty(PARAM_COUNTRY_CODE, mDataDispatcher.getCountryZipCode());
        jsonObj.addProperty(PARAM_DEBUG, "on");
        jsonObj.addProperty(PARAM_QUERY, queryStr);
        jsonObj.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());

        if (DebugMode.DEBUG) {
            Log.d(TAG, "nlu query: " + jsonObj.toString());
        }

        NLURequestThread nluRequestThread = new NLURequestThread(jsonObj.toString());
        nluRequestThread.start();
        return 0;
    }
}
