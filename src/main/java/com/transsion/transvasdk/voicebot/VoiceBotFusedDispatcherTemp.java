/*
 * Forwards session, audio, text and NLU calls to a wrapped VoiceBotWifiDispatcher, which carries
 * every session to the cloud. When the outer dispatcher's strategy is 1, it also appends each
 * audio chunk to a growing cache and screens callback results in interceptCallback. The fields
 * intercept, compared and onlineJsonObject are shared by interceptCallback, compareByNlu and
 * resetInterceptTag. startSession clears them through clearAudioCache, so each session starts
 * unmerged. After a merge, compareByNlu hands the merged result back to the outer dispatcher and
 * posts the online and offline contact names to a server asynchronously through addressPerson.
 */
package com.transsion.transvasdk.voicebot;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.nlu.offline.sdk_interface.NluInterface;
import com.transsion.transvasdk.utils.AuthUtil;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.LangEnum;
import com.transsion.watchute.WatchCameraCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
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

public class VoiceBotFusedDispatcherTemp extends DataDispatcher {
    private final String TAG = "VASports-FusedDispatcher";

    /**
     * Holds every audio chunk received in strategy 1 since the last clearAudioCache, in arrival
     * order; null means nothing is cached yet.
     */
    private byte[] dataCacheArray = null;

    private VoiceBotWifiDispatcher voiceBotWifiDispatcher;


    /**
     * Set when an online phone-dial result of type 106 without a TelephoneIndex arrives; it is
     * cleared only by resetInterceptTag.
     */
    private boolean intercept;

    /**
     * Set once a merged result has been delivered; after that, results that are not NLU results
     * pass straight through while intercept is set.
     */
    private boolean compared = false;

    /**
     * For English or Pidgin, this holds the online 106 result until the matching offline result
     * arrives to be merged with it.
     */
    private JsonObject onlineJsonObject;


    @Override
    public boolean sendData(String strInfo) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "sendData");
        }
        // wifi
        return voiceBotWifiDispatcher.sendData(strInfo);
    }

    @Override
    public boolean sendData(byte[] data) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "sendData");
        }
        // wifi
        return voiceBotWifiDispatcher.sendData(data);
    }


    /**
     * The debug log reads data.length, so data must be non-null even with caching off.
     */
    public boolean sendData(byte[] data, int status) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "asr recorder data arrives, data size:" + data.length + ", status:" + status);
        }

        //如果是融合模式，先把data缓存一份
        if (mDispatcher.getDispatchStrategy() == 1) {
            // The new array is sized as cache plus chunk: with 320 cached bytes and a 160-byte
            // chunk, it has 480 bytes, with the old bytes at 0..319 and the new ones at 320..479.
            int newSize = data.length;
            byte[] dataNew;
            if (this.dataCacheArray != null) {
                newSize += this.dataCacheArray.length;
            }

            dataNew = new byte[newSize];

            if (this.dataCacheArray != null) {
                System.arraycopy(this.dataCacheArray, 0, dataNew, 0, this.dataCacheArray.length);
                System.arraycopy(data, 0, dataNew, this.dataCacheArray.length, data.length);
            } else {
                System.arraycopy(data, 0, dataNew, 0, data.length);
            }

            this.dataCacheArray = dataNew;
        }

        // wifi
        return voiceBotWifiDispatcher.sendData(data, status);

    }

    /**
     * The dispatcher must be a VoiceBotDispatcher, or the cast throws ClassCastException before
     * any wifi dispatcher exists.
     */
    public VoiceBotFusedDispatcherTemp(Dispatcher dispatcher) {
        super(dispatcher);
        voiceBotWifiDispatcher = new VoiceBotWifiDispatcher((VoiceBotDispatcher) dispatcher);
    }

    /**
     * Merges the two NLU results with NluInterface.resultsMerge and falls back to the online
     * result if the merge returns null. It delivers the result under the original type through
     * addCallbackResultWithoutIntercept, so it is not screened a second time. It then sets
     * compared and reports both contact names. offlineJsonObject may be null; in that case
     * getPersonName yields "" for it.
     */
    private void compareByNlu(JsonObject onlineJsonObject, JsonObject offlineJsonObject, int type) {
        // This list is passed to resultsMerge and then to addressPerson, where at most its first
        // two entries are uploaded.
        List<String> contacts = new ArrayList<>();

        Log.d(TAG, "contacts " + Arrays.toString(contacts.toArray()));
        Log.d(TAG, "online = " + onlineJsonObject);
        Log.d(TAG, "offline = " + offlineJsonObject);

        String onlinePerson = getPersonName(onlineJsonObject);
        String offlinePerson = getPersonName(offlineJsonObject);


        JsonObject resultJsonObject = NluInterface.getInstance(mDispatcher.mContext, TransVASDK.getLanguage()).resultsMerge(onlineJsonObject, offlineJsonObject, contacts);

        if (resultJsonObject == null) {
            Log.e(TAG, "nlu compare failed , return online result ");
            resultJsonObject = onlineJsonObject;
        }
        Log.d(TAG, "result = " + resultJsonObject.toString());


        VoiceBotCallBackResult callBackResult = new VoiceBotCallBackResult(type, resultJsonObject);
        mDispatcher.addCallbackResultWithoutIntercept(callBackResult);
        compared = true;
        addressPerson(contacts, onlinePerson, offlinePerson);
    }

    private void doOffline() {
        Log.d(TAG, "doOffline");

    }

    /**
     * Follows result[0].instruction.ins_params.ContactPerson. A missing step, a wrong JSON kind or
     * a null object throws inside the try, and the method returns "".
     */
    private String getPersonName(JsonObject jsonObject) {
        String name = "";
        try {
            JsonObject ins_params = jsonObject.get("result").getAsJsonArray().get(0).getAsJsonObject().get("instruction").getAsJsonObject().get("ins_params").getAsJsonObject();
            name = ins_params.get("ContactPerson").getAsString();
        } catch (Exception e) {
            Log.d(TAG, "get person name failed");
        }

        return name;
    }

    /**
     * Clears the merge state so a new session neither reuses the stored online result nor passes
     * results through early.
     */
    private void resetInterceptTag() {
        Log.d(TAG, "resetInterceptTag");
        intercept = false;
        compared = false;
        onlineJsonObject = null;
    }


    @Override
    public void addCallbackResult(CallBackResult callBackResult) {
    }

    /**
     * Posts the names to the address-person server on OkHttp's background thread and returns
     * before any reply. When both names are empty it sends nothing.
     */
    public void addressPerson(List<String> contacts, String onlinePerson, String offlinePerson) {
        if (TextUtils.isEmpty(onlinePerson) && TextUtils.isEmpty(offlinePerson)) {
            Log.e(TAG, "online_person and offline_person are null");
            return;
        }

        List<String> person_list = new ArrayList<>();

        // The loop stops after index 1: with five contacts, index 0 and index 1 are added, and the
        // break fires at i == 1.
        int len = contacts.size();
        for (int i = 0; i < len; i++) {
            person_list.add(contacts.get(i));
            //at most 2 contact persons
            if (i >= 1) {
                break;
            }
        }

        // The single configured timeout applies to read, write and connect, in seconds.
        int networkTimeout = TransVASDK.getVAConfig().getNetworkTimeout();

        OkHttpClient client =
                new OkHttpClient.Builder()
                        .readTimeout(networkTimeout, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(networkTimeout, TimeUnit.SECONDS) //设置写的超时时间
                        .connectTimeout(networkTimeout, TimeUnit.SECONDS)//设置连接超时时间
                        .build();

        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/plain; charset=utf-8");

        JsonObject src_json = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String s : person_list) {
            jsonArray.add(s);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSz", Locale.US);
        // When the zone is printed with a GMT prefix, only the offset is kept; for example,
        // 12:00:00.000GMT+08:00 becomes 12:00:00.000+08:00.
        String date = WatchCameraCallback.formatNow(format);
        if (date.contains("GMT")) {
            date = date.replace("GMT", "");
        }
        src_json.addProperty("rid", getRequestID());
        src_json.addProperty("sid", getSessionID());
        src_json.add("person_list", jsonArray);
        src_json.addProperty("offline_person", offlinePerson);
        src_json.addProperty("online_person", onlinePerson);
        src_json.addProperty("dialog_time", date);


        Log.d(TAG, "src json：" + src_json);
        Log.d(TAG, "url：" + ConfigManager.getInstance().getAddressPersonServerUrl());

        // The server receives the request JSON as a string inside a "content" field, not as a
        // nested object.
        JsonObject content_json = new JsonObject();
        content_json.addProperty("content", src_json.toString());
        Log.d(TAG, "upload json：" + content_json.toString());

        RequestBody requestbody = RequestBody.create(MEDIA_TYPE_MARKDOWN, content_json.toString());


        // The auth headers are derived from the device ID and set on every request.
        AuthUtil.Auth authMsg = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
        Request request = new Request.Builder()
                .header("tr_origin", authMsg.tr_origin)
                .header("tr_signature", authMsg.tr_signature)
                .header("tr_version", authMsg.tr_version)
                .url(ConfigManager.getInstance().getAddressPersonServerUrl())
                .post(requestbody)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "addressPerson failed.");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply whose code is not 0 is logged with its err_msg. JSON parse errors are
                // printed, and nothing is retried or reported to a caller.
                String result = response.body().string();
                Log.d(TAG, "addressPerson onResponse: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code != 0) {
                        String err_msg = jsonObject.getString("err_msg");
                        Log.e(TAG, "addressPerson onResponse err_msg: " + err_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void clearAudioCache() {
        Log.d(TAG, "clearAudioCache");
        this.dataCacheArray = null;

        resetInterceptTag();
    }

    @Override
    public void deInitInternal() {
        if (DebugMode.DEBUG) Log.d(TAG, "deInitInternal");

        // Afterwards the wrapped dispatcher is null, so none of the forwarding methods may be
        // called again on this instance.
        voiceBotWifiDispatcher.deInit();
        voiceBotWifiDispatcher = null;
    }

    @Override
    public int destroySession() {
        if (DebugMode.DEBUG) Log.e(TAG, "destroySession");
        // wifi
        return voiceBotWifiDispatcher.destroySession();
    }

    @Override
    public int destroySessionInternal() {
        if (DebugMode.DEBUG) Log.d(TAG, "destroySessionInternal");
        return 0;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initInternal() {
        if (DebugMode.DEBUG) Log.d(TAG, "initInternal");
        // wifi
        voiceBotWifiDispatcher.init();
    }

    /**
     * Returns false for every result when the strategy is not 1. Null NLU objects,
     * "operationinform" queries and online results other than phone-dial return false at once.
     * Online phone-dial results that already carry a TelephoneIndex also return false. Otherwise
     * the return value is the intercept flag and not whether this call used the result: an offline
     * 106 result that arrives while intercept is false returns false.
     */
    public boolean interceptCallback(CallBackResult callBackResult) {
        if (mDispatcher.getDispatchStrategy() != 1) {
            return false;
        }
        int type = ((VoiceBotCallBackResult) callBackResult).type;

        if (type == 106 || type == 107) {
            JsonObject jsonObject = ((VoiceBotCallBackResult) callBackResult).jsonObject;

            if (jsonObject == null) {
                return false;
            }

            Log.d(TAG, "jsonObject = " + jsonObject.toString());

            if (jsonObject.get("query") != null && jsonObject.get("query").getAsString().startsWith("operationinform")) {
                Log.d(TAG, "operationinform do not need to intercept");
                return false;
            }

            boolean from_offline;
            // A result without the from_offline key counts as an online result.
            if (jsonObject.get("from_offline") == null) {
                from_offline = false;
            } else {
                from_offline = jsonObject.get("from_offline").getAsBoolean();
            }

            Log.d(TAG, "intent = " + jsonObject.get("intent"));
            if (!from_offline) {
                if (jsonObject.get("intent") != null && "Communication_PhoneDial".equals(jsonObject.get("intent").getAsString())) {
                    JsonArray resultArray = null;
                    JsonObject ins_params = null;
                    JsonElement instruction = null;
                    // Each step checks for both a missing key and a JSON null, which prints as
                    // "null", before the next cast, so a sparse phone-dial result leaves
                    // ins_params null instead of throwing.
                    if (jsonObject.get("result") != null && !"null".equals(jsonObject.get("result").toString())) {
                        resultArray = jsonObject.get("result").getAsJsonArray();
                        if (resultArray.size() > 0) {
                            instruction = resultArray.get(0).getAsJsonObject().get("instruction");
                            if (instruction != null && !"null".equals(instruction.toString()) && instruction.getAsJsonObject().get("ins_params") != null && !"null".equals(instruction.getAsJsonObject().get("ins_params").toString())) {
                                ins_params = instruction.getAsJsonObject().get("ins_params").getAsJsonObject();
                            }
                        }
                    }

                    JsonElement telephone_index = null;
                    if (ins_params != null) {
                        telephone_index = ins_params.get("TelephoneIndex");
                    }

                    Log.d(TAG, "interceptCallback TelephoneIndex = " + telephone_index);
                    if (telephone_index != null) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            Log.d(TAG, "interceptCallback from_offline = " + from_offline);


            // An online 106 result starts interception. For English or Pidgin it is stored and
            // waits for the offline 106 result. For any other language it is merged right away
            // with a null offline side. An offline 106 result is merged only while intercept is
            // set and an online result is stored.
            if (type == 106) {
                if (from_offline) {
                    if (intercept) {
                        //完成对比
                        if (onlineJsonObject != null) {
                            compareByNlu(onlineJsonObject, jsonObject, type);
                        }
                    }
                } else {
                    intercept = true;
                    if (LangEnum.LANG_ENGLISH == TransVASDK.LANG || LangEnum.LANG_PIDGIN == TransVASDK.LANG) {
                        onlineJsonObject = jsonObject;
                        doOffline();
                    } else {
                        compareByNlu(jsonObject, null, type);
                    }
                }
            } else {
                // Type 107 is merged at once with no offline side.
                compareByNlu(jsonObject, null, type);
            }

        } else {
            // Results that are not NLU results seen before the merge finishes are neither
            // forwarded here nor released later. Because intercept is still returned, the caller
            // is told the result was intercepted.
            if (intercept) {
                //非NLU结果，对比完成后透传
                if (compared) {
                    mDispatcher.addCallbackResultWithoutIntercept(callBackResult);
                }
            }
        }

        if (intercept) {
            Log.d(TAG, "intercept type = " + type);
        }

        return intercept;

    }

    public int nluQuery(String jsonStr) {
        // wifi
        return voiceBotWifiDispatcher.nluQuery(jsonStr);
    }

    /**
     * Returns 0 without contacting the wifi dispatcher when the strategy is not 1.
     */
    public int nluQueryInternal() {
        if (mDispatcher.getDispatchStrategy() == 1) {
            // wifi
            return voiceBotWifiDispatcher.nluQueryInternal();
        } else {
            return 0;
        }
    }

    public void recordEnd() {
        if (mDispatcher.getDispatchStrategy() == 1) {
            Log.e(TAG, "ignore record end event.");
        }
    }


    /**
     * Errors reach the wifi channel only in strategy 1.
     */
    public void setError(int errCode) {
        if (mDispatcher.getDispatchStrategy() == 1) {
            // 融合模式透传给wifi发送
            voiceBotWifiDispatcher.setError(errCode);
        } else {
            // 离线模式
            Log.e(TAG, "ignore setError");
        }

    }

    public void setLocalPreNlu(String jsonStr) {
        if (mDispatcher.getDispatchStrategy() == 1) {
            Log.d(TAG, "not offline mode, won't set local last time nlu result.");

        }
    }


    @Override
    public int startSession() {
        Log.e(TAG, "startSession");
        // Clears the audio cache and the merge state before the wifi session opens, so nothing
        // from the previous session is merged into this one.
        clearAudioCache();

        Log.d(TAG, "startSession dispatchStrategy = " + mDispatcher.getDispatchStrategy());
        //所有模式均走WiFi通道发云侧
        return voiceBotWifiDispatcher.startSession();
    }

    @Override
    public int startSessionInternal() {
        if (DebugMode.DEBUG) Log.d(TAG, "startSessionInternal");
        return 0;
    }

    public void startTranscription() {
        if (mDispatcher.getDispatchStrategy() == 1) {
            Log.d(TAG, "startTranscription has been moved to position of beginning of VAD first frame");
        }
    }


    @Override
    public int stopSession() {
        if (DebugMode.DEBUG) Log.e(TAG, "stopSession");

        mDispatcher.getDispatchStrategy();
        return voiceBotWifiDispatcher.stopSession();
    }

    @Override
    public int stopSessionInternal() {
        if (DebugMode.DEBUG) Log.d(TAG, "stopSessionInternal");
        return 0;
    }

    /**
     * Only strategy 1 stops transcription on the wifi channel; in other strategies the call does
     * nothing.
     */
    public void stopTranscription(boolean isFinish) {
        if(mDispatcher.getDispatchStrategy() == 1){
            voiceBotWifiDispatcher.stopTranscription(isFinish);

        }
    }

}
