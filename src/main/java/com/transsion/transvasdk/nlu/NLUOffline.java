/*
 * Runs an NLU query on the on-device engine and posts the outcome as a callback result. sendText
 * passes the text through English2Digits unless isEnglish is set. It then wraps the text in a JSON
 * request with session, request, bot, country and time-zone fields and calls NluInterface.dialog
 * synchronously on the caller's thread. Finally it queues either a CB_NLU_RESULT holding the
 * parsed reply or a type-2 error. The constructor reads the bot id from the NLU server
 * configuration and binds to the shared engine instance for the current language.
 */
package com.transsion.transvasdk.nlu;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.nlu.offline.regex.ExtractedResult;
import com.transsion.transvasdk.nlu.offline.sdk_interface.NluInterface;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.Utils;
import com.transsion.transvasdk.utils.textnormalizer.English2Digits;

import java.util.List;

public class NLUOffline {
    public static final String TAG = "VASports-offlineNlu";
    public static final String PARAM_SESSION_ID = "sess_id";
    public static final String PARAM_REQUEST_ID = "request_id";
    public static final String PARAM_TIME_ZONE = "time_zone";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_DEBUG = "debug";
    public static final String PARAM_COUNTRY_CODE = "country_code";
    public static final String PARAM_BOT_ID = "bot_id";
    private int BOT_ID;
    private NluInterface mNluInterface;
    private Context mContext;
    private DataDispatcher mDispatcher;


    public int sendText(String queryStr) {
        // Always converts through English2Digits, because isEnglish is passed as false.
        return sendText(queryStr, false);
    }

    public int sendText(String queryStr, boolean isEnglish) {
        String transformedQuery = null;

        // A null query, or a null result from the conversion, returns 211 without calling the
        // engine or queuing any callback.
        if (queryStr != null) {
            if (isEnglish) {
                transformedQuery = queryStr;
            } else {
                transformedQuery = new English2Digits().convert(queryStr);
            }
        } else {
            Log.e(TAG, "sendText query is invalid");
            return 211;
        }

        if (transformedQuery == null) {
            Log.e(TAG, "sendText transformedQuery is invalid");
            return 211;
        }

        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty(PARAM_SESSION_ID, mDispatcher.getSessionID());
        jsonObj.addProperty(PARAM_REQUEST_ID, mDispatcher.getRequestID());
        jsonObj.addProperty(PARAM_BOT_ID, BOT_ID);
        jsonObj.addProperty(PARAM_COUNTRY_CODE, mDispatcher.getCountryZipCode());
        // Same key as PARAM_DEBUG.
        jsonObj.addProperty("debug", "on");
        jsonObj.addProperty(PARAM_QUERY, transformedQuery);
        jsonObj.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());

        if (DebugMode.DEBUG) {
            Log.d(TAG, "nlu query: " + jsonObj.toString());
        }

        // Blocks until the engine answers; the thread calling sendText does the work.
        String responseStr = mNluInterface.dialog(jsonObj.toString());

        NLUCallBackResult nluCallBackResult;
        // A reply that does not parse as a JSON object becomes a type-2 result with error 209.
        // sendText still returns 0, so the failure shows only in the callback.
        try {
            JsonObject json_obj = JsonParser.parseString(responseStr).getAsJsonObject();
            nluCallBackResult = new NLUCallBackResult(NLUCallBackResult.CB_NLU_RESULT, json_obj);
            mDispatcher.addCallbackResult(nluCallBackResult);
        } catch (Exception e) {
            Log.e(TAG, "failed to parse response");
            nluCallBackResult = new NLUCallBackResult(2, 209);
            mDispatcher.addCallbackResult(nluCallBackResult);
            e.printStackTrace();
        }
        return 0;
    }


    public NLUOffline(DataDispatcher dispatcher, Context context) {
        mContext = context;
        mDispatcher = dispatcher;
        ConfigManager.ServerConfig config = ConfigManager.getInstance().getNLUServerConfig();
        BOT_ID = config.botId;
        // The engine is fetched once here, using the language current at construction.
        mNluInterface = NluInterface.getInstance(mContext, TransVASDK.getLanguage());
    }

    public void deleteNLUInstance() {
        // Acts on NluInterface's shared instance through its static deleteInstance, not on a
        // per-object engine.
        NluInterface.deleteInstance();
    }

    public List<ExtractedResult> sortPairs(String extractedResult) {
        return mNluInterface.sortPairs(extractedResult);
    }
}
