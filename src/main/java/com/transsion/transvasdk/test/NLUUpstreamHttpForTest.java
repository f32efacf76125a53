/*
 * Sends test queries to the NLU and bot HTTP endpoints and hands the parsed JSON reply back
 * synchronously. Each call builds a request JsonObject, starts a NLURequestThreadForTest, then
 * blocks on the queue for that test type until the thread puts the response body or the sentinel
 * "none". Before posting, the thread loads and caches intent IDs: it logs in to obtain an
 * Authorization header, reads the intent list, and attaches those IDs as job_ids for NLU queries.
 * The endpoint URLs and bot ID come from ConfigManager at construction.
 */
package com.transsion.transvasdk.test;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NLUUpstreamHttpForTest {
    final public static String TAG = "VASports-NLUUsHttpTest";
    public static final long CALL_TIMEOUT = 10L;
    private NLUWifiDispatcherForTest mDataDispatcher;
    /**
     * Each queue carries one reply per request of its type from the worker thread to the caller
     * blocked in take().
     */
    private LinkedBlockingQueue<String> mBotQueue;
    private LinkedBlockingQueue<String> mNLUQueue;
    public String mServerUrl;
    public int mBotId;

    public final static int TEST_TYPE_NLU = 0;
    public final static int TEST_TYPE_BOT = 1;
    public static final String PARAM_SESSION_ID = "sess_id";
    public static final String PARAM_REQUEST_ID = "request_id";
    public static final String PARAM_DEBUG = "debug";
    public static final String PARAM_BOT_ID = "bot_id";
    public static final String PARAM_COUNTRY_CODE = "country_code";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_TIME_ZONE = "time_zone";

    public static final String PARAM_JOB_IDS = "job_ids";
    public static final String PARAM_ENT_IDS = "cus_ents_id";
    public static final String PARAM_APP_ID = "app_id";

    public static final int PARAM_APP_ID_VALUE = 1001;

    /**
     * These fields are static but assigned in every constructor, so the configuration read by the
     * most recently built instance applies to all instances.
     */
    public static String AWS_NLU_MANAGER_URL = "";
    public static String EN_HTTP_TEST_NLU_BOT_URL = "";

    public static final String AWS_BACKEND_URL = "http://nlu-backend.example/v1/dialogue-backend/user/login";
    public static final String AWS_INTENT_URL = "http://nlu-backend.example/v1/dialogue-backend/flow/intent?language=en";
    public static final String LANGUAGE = "en";
    public static final String USER_NAME = "root";
    public static final String PASSWORD = "YOUR_PASSWORD";
    /**
     * Filled once by getIntentIds and shared by every request thread of this instance; while the
     * list stays empty, each request retries the lookup.
     */
    List<Integer> intentIdList;
    List<String> cus_ents_id;

    public NLUUpstreamHttpForTest(NLUWifiDispatcherForTest dispatcher) {
        mDataDispatcher = dispatcher;
        ConfigManager.ServerConfig cfg = ConfigManager.getInstance().getNLUServerConfig();
        AWS_NLU_MANAGER_URL = ConfigManager.getInstance().HTTP_TEST_NLU_URL;
        EN_HTTP_TEST_NLU_BOT_URL = ConfigManager.getInstance().HTTP_TEST_NLU_BOT_URL;
        mServerUrl = cfg.url;
        mBotId = cfg.botId;
        mNLUQueue = new LinkedBlockingQueue<>();
        mBotQueue = new LinkedBlockingQueue<>();
        intentIdList = new ArrayList<>();
        cus_ents_id = new ArrayList<>();
    }

    public JsonObject sendTextForBotTest(String text) {
        return sendTextForBotTestByNetwork(text);
    }

    /**
     * Uses the device's current time zone and the fixed app ID 1001.
     */
    public JsonObject sendTextForNLUTest(String text) {
        String timeZone = Utils.getTimeZone();
        int appId = PARAM_APP_ID_VALUE;
        return sendTextForNLUTestByNetwork(text, timeZone, appId);
    }

    public JsonObject sendTextForNLUTest(String text, String timeZone) {
        int appId = PARAM_APP_ID_VALUE;
        return sendTextForNLUTestByNetwork(text, timeZone, appId);
    }

    /**
     * Calling getRequestID here generates a new request ID on the session. take() has no timeout,
     * so the wait ends only when run puts an item or this thread is interrupted.
     */
    public JsonObject sendTextForBotTestByNetwork(String text) {
        JsonObject object = new JsonObject();
        object.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        object.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        object.addProperty(PARAM_BOT_ID, mBotId);
        object.addProperty(PARAM_COUNTRY_CODE, mDataDispatcher.getCountryZipCode());
        object.addProperty(PARAM_DEBUG, "on");
        object.addProperty(PARAM_QUERY, text);
        object.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());

        Log.d(TAG, "bot query: " + object.toString());
        // 请求线程，网络访问
        NLURequestThreadForTest thread = new NLURequestThreadForTest(object, TEST_TYPE_BOT);
        thread.start();
        try {
            // A "none" sentinel is not a JSON object, so parsing or getAsJsonObject throws; the
            // catch below turns that, and an interrupt, into a null return.
            String content = mBotQueue.take();
            JsonElement element = JsonParser.parseString(content);
            return element.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * job_ids and cus_ents_id are added later by the worker thread, after the intent IDs are
     * loaded.
     */
    public JsonObject sendTextForNLUTestByNetwork(String text, String timeZone, int appId) {
        JsonObject object = new JsonObject();
        object.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        object.addProperty(PARAM_QUERY, text);
        object.addProperty(PARAM_APP_ID, appId);
        object.addProperty(PARAM_TIME_ZONE, timeZone);

        // 请求线程，网络访问
        NLURequestThreadForTest thread = new NLURequestThreadForTest(object, TEST_TYPE_NLU);
        thread.start();
        try {
            String content = mNLUQueue.take();
            JsonElement element = JsonParser.parseString(content);
            return element.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Performs the HTTP exchange off the caller's thread; its outcome reaches the caller only
     * through the queue that matches type.
     */
    public class NLURequestThreadForTest extends Thread {
        private JsonObject jsonObject;
        private int type;
        private String authorization;

        public NLURequestThreadForTest(JsonObject jsonObject, int type) {
            this.jsonObject = jsonObject;
            this.type = type;
        }

        /**
         * POSTs a login JSON built from USER_NAME and PASSWORD and returns the Authorization
         * response header. It returns "" if the call throws, the header is absent or reading it
         * fails. A non-success status is logged, but the header is still read, and the response is
         * closed in finally.
         */
        public String getAuthorization(OkHttpClient okHttpClient) {
            Response response = null;
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String str = "{" + "\"username\":\"" + USER_NAME + "\"," + "\"password\":\"" + PASSWORD + "\"}";
            RequestBody requestBody = RequestBody.create(str, mediaType);
            Request request = new Request.Builder()
                    .url(AWS_BACKEND_URL)
                    .post(requestBody)
                    .build();
            try {
                response = okHttpClient.newCall(request).execute();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            if (response != null ) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Unexpected code " + response.code());
                }
                try {
                    String header = response.header("Authorization");
                    return header != null ? header : "";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                } finally {
                    response.close();
                }
            } else {
                return "";
            }
        }

        /**
         * A non-empty list short-circuits, so the lookup runs once per instance. Entries whose
         * intentName starts with "Format" are left out: for example, data
         * [{intentId:3,intentName:"FormatDate"},{intentId:7,intentName:"Weather"}] adds only 7.
         */
        public void getIntentIds(OkHttpClient okHttpClient) {
            if (intentIdList.size() != 0) {
                return;
            }

            Response response = null;

            // An empty authorization string is still added as the header value below.
            authorization = getAuthorization(okHttpClient);
            Log.e(TAG, "authorization received: " + !authorization.isEmpty());

            Headers headers = new Headers.Builder()
                    .add("Authorization", authorization)
                    .build();

            Request request = new Request.Builder()
                    .url(AWS_INTENT_URL)
                    .headers(headers)
                    .build();
            try {
                response = okHttpClient.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed call leaves response null and the list unchanged. A non-success status
            // still has its body parsed, and a JSON error partway through the array keeps the IDs
            // added before it.
            if (response != null) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Unexpected code " + response.code());
                }
                try {
                    String str = response.body().string();
                    JSONObject json = new JSONObject(str);
                    JSONArray array = json.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        int intentId = object.getInt("intentId");
                        String name = object.getString("intentName");
                        if (name.startsWith("Format") == false) {
                          intentIdList.add(intentId);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Changes the request object in place, attaching the cached intent IDs as job_ids and an
         * empty cus_ents_id array.
         */
        public void nluTestJsonObject() {
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < intentIdList.size(); i++) {
                jsonArray.add(intentIdList.get(i));
            }
            jsonObject.add(PARAM_JOB_IDS, jsonArray);

            JsonArray array1 = new JsonArray();
            jsonObject.add(PARAM_ENT_IDS, array1);
            Log.d(TAG, "nlu query: " + jsonObject.toString());
        }

        /**
         * Intent IDs are loaded before the NLU body is completed, because nluTestJsonObject copies
         * the list at that point. The call timeout comes from the SDK config, in seconds.
         */
        public void run() {
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .callTimeout(TransVASDK.getVAConfig().getNetworkTimeout(), TimeUnit.SECONDS).build();

            getIntentIds(okHttpClient);

            if (type == TEST_TYPE_NLU) {
                nluTestJsonObject();
            }

            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The body is the request object serialized as JSON text with a UTF-8 JSON media type.
            RequestBody requestBody = RequestBody.create(jsonObject.toString(), mediaType);
            Headers headers = new Headers.Builder()
                    .add ("Content-Type", "text/plain")
                    .build();
            Request.Builder requestBuilder = new Request.Builder();
            Request request = null;
            // Bot tests post to the bot URL; every other type goes to the NLU URL.
            if (type == TEST_TYPE_BOT) {
                Log.e(TAG, "bot url:" + EN_HTTP_TEST_NLU_BOT_URL);
                request = requestBuilder.url(EN_HTTP_TEST_NLU_BOT_URL).headers(headers).post(requestBody).build();
            } else {
                Log.e(TAG, "nlu url:" + AWS_NLU_MANAGER_URL);
                request = requestBuilder.url(AWS_NLU_MANAGER_URL).headers(headers).post(requestBody).build();
            }

            Response response = null;
            try {
                response = okHttpClient.newCall(request).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is queued even for a non-success status. The success, body-failure and
            // null-response paths each put exactly one item, which is what releases the caller
            // blocked in take().
            if (response != null ) {
                int code = response.code();
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Unexpected code " + code);
                }
                try {
                    String result = response.body().string();
                    if (type == TEST_TYPE_BOT) {
                        mBotQueue.put(result);
                    } else {
                        mNLUQueue.put(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (type == TEST_TYPE_BOT) {
                            mBotQueue.put("none");
                        } else {
                            mNLUQueue.put("none");
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            } else {
                Log.e(TAG, "response is null");
                try {
                    if (type == TEST_TYPE_BOT) {
                        mBotQueue.put("none");
                    } else {
                        mNLUQueue.put("none");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
