/*
 * Sends voice bot requests over an upstream WebSocket as JSON control messages, plus raw payloads
 * through the sendToServer overloads. Each JSON message carries session, request, bot, locale and
 * device fields. A four-state upload gate in changeState controls payload sends:
 * startSessionInternal opens it, each sendToServer moves it to SEND_DATA, stopSessionInternal
 * closes it, and destroySessionInternal resets it to INIT. Audio and text query messages, the
 * timing report and the session-delete message all bypass that gate through the base class send.
 * The request ID is taken from the DataDispatcher on each starting audio query and kept in
 * mRequestID until destroy clears it.
 */
package com.transsion.transvasdk.voicebot;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.DownstreamWebSocketObserver;
import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.UpstreamWebSocket;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.TransTimeStamp;
import com.transsion.transvasdk.utils.Utils;

import okhttp3.OkHttpClient;

import okio.ByteString;

/**
 * Adds voice bot payloads and an upload-state gate to the shared upstream socket; the session
 * hooks below return 0 on success and 401 when the gate refuses the transition.
 */
public class VoiceBotUpstreamWebSocket extends UpstreamWebSocket {
    public static final String TAG = "VASports-VBUsWebSocket";

    /**
     * Upload states used by changeState. INIT or STOP may move to START_TRANSCRIPTION, START or
     * SEND may move to SEND_DATA, START or SEND may move to STOP_TRANSCRIPTION, and any state may
     * reset to INIT.
     */
    public static final int UPLOAD_STATE_INIT = 0;
    public static final int UPLOAD_STATE_START_TRANSCRIPTION = 1;
    public static final int UPLOAD_STATE_SEND_DATA = 2;
    public static final int UPLOAD_STATE_STOP_TRANSCRIPTION = 3;

    // voice bot params start.
    public static final String PARAM_REQUEST_ID = "request_id";
    /**
     * JSON keys of the messages built by query and textQuery; the request, bot, session and status
     * keys are also reused by the session-delete message.
     */
    public static final String PARAM_BOT_ID = "bot_id";
    public static final String PARAM_COUNTRY_CODE = "country_code";
    public static final String PARAM_NEED_VAD = "need_vad";
    public static final String PARAM_SESSION_ID = "sess_id";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_TIME_ZONE = "time_zone";
    public static final String PARAM_QUERY = "query";
    public static final String PARAM_DEBUG = "debug";
    public static final String PARAM_TTS_STREAM = "tts_stream";
    public static final String PARAM_NO_NEED_TTS = "no_need_tts";

    /**
     * Client and device fields copied from TransVASDK.getVAConfig() into every audio and text
     * query.
     */
    public static final String PARAM_PROTOCOL_VERSION = "protocol_version";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_BRAND = "device_brand";
    public static final String PARAM_DEVICE_MODEL = "device_model";
    public static final String PARAM_DEVICE_NAME = "device_name";
    public static final String PARAM_OS_VERSION = "os_version";
    public static final String PARAM_NETWORK_OPERATER = "network_operater";
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_SYSTEM_LANGUAGE = "system_language";
    public static final String PARAM_EXTRA_DEVICE_INFO = "extra_device_info";
    public static final String PARAM_NETWORK = "network";
    // voice bot params end.

    private DataDispatcher mDataDispatcher;
    /**
     * Current upload state, one of the UPLOAD_STATE_* values; only changeState writes it.
     */
    private int mUploadState;
    /**
     * Request ID stamped into audio queries and the timing report. Each starting audio query sets
     * it, destroySessionInternal clears it to "", and textQuery never updates it.
     */
    private String mRequestID = "";
    /**
     * Bot ID read once at construction for query messages; uploadTimeStamp and
     * deleteServerSessionByWebSocket re-read the bot ID from the config instead.
     */
    private int mBotId;

    /**
     * Takes the server URL and bot ID from ConfigManager's voice bot config and starts in INIT, so
     * the first transition the gate accepts is startSessionInternal's.
     */
    public VoiceBotUpstreamWebSocket(DataDispatcher dispatcher, DownstreamWebSocketObserver observer, OkHttpClient client) {
        super(observer, client);

        ConfigManager.ServerConfig vbServerConfig = ConfigManager.getInstance().getVBServerConfig();
        mServerUrl = vbServerConfig.url;
        mBotId = vbServerConfig.botId;
        mUploadState = UPLOAD_STATE_INIT;
        mDataDispatcher = dispatcher;
        setName("VBUSWebSocketThread");
    }

    /**
     * Returns 0 when the move is allowed and applied, and -1 otherwise, leaving mUploadState
     * unchanged on refusal. Example: a fresh object is in INIT and sendToServer asks for
     * SEND_DATA, which needs START or SEND, so -1 comes back and nothing is sent.
     */
    public int changeState(int targetState) {
        int result = 0;

        switch (targetState) {
            case UPLOAD_STATE_START_TRANSCRIPTION:
                // Restarting after a stop is accepted, so several start/stop cycles can run
                // without passing through INIT.
                if (mUploadState == UPLOAD_STATE_INIT || mUploadState == UPLOAD_STATE_STOP_TRANSCRIPTION) {
                    mUploadState = UPLOAD_STATE_START_TRANSCRIPTION;
                } else {
                    result = -1;
                }
                break;
            case UPLOAD_STATE_SEND_DATA:
                // SEND_DATA to SEND_DATA is accepted so every chunk after the first also passes
                // the check.
                if (mUploadState == UPLOAD_STATE_START_TRANSCRIPTION || mUploadState == UPLOAD_STATE_SEND_DATA) {
                    mUploadState = UPLOAD_STATE_SEND_DATA;
                } else {
                    result = -1;
                }
                break;
            case UPLOAD_STATE_STOP_TRANSCRIPTION:
                // Stopping straight from START is accepted, so a session that sent no data can
                // still be stopped.
                if (mUploadState == UPLOAD_STATE_SEND_DATA || mUploadState == UPLOAD_STATE_START_TRANSCRIPTION) {
                    mUploadState = UPLOAD_STATE_STOP_TRANSCRIPTION;
                } else {
                    result = -1;
                }
                break;
            // Reset is accepted from any state and always returns 0; destroySessionInternal relies
            // on this.
            case UPLOAD_STATE_INIT:
                Log.d(TAG, "target state is init, reset to init");
                mUploadState = UPLOAD_STATE_INIT;
                break;
            // Unknown target values are refused and the state is left untouched.
            default:
                result = -1;
                break;
        }

        return result;
    }

    /**
     * Sends the StartTranscription message; the upload state is moved by startSessionInternal, not
     * here.
     */
    public boolean startTranscription() {
        return query(true);
    }

    /**
     * Sends the StopTranscription message and marks the socket as stopped through query.
     */
    public boolean stopTranscription() {
        return query(false);
    }

    /**
     * Label for the timing report's "state" field. It is "" after a session start, "audio" after
     * an audio query under timestamp debugging, and "text" after a text query.
     */
    private String mUploadTimeStampState;

    /**
     * Set when a StopTranscription message is built, and cleared again by startSessionInternal.
     */
    private boolean stopped;

    public boolean query(boolean isStart) {
        // The flag only produces a log line; the message is still built and sent after it.
        if (stopped) {
            Log.d(TAG, "already sent stop cmd, voice bot websocket");
        }

        // reset request id every time when start transcription.
        if (isStart) {
            // Only a start query fetches a new ID. The following stop query reuses mRequestID, so
            // both messages of one utterance share a request ID.
            mRequestID = mDataDispatcher.getRequestID();
        }

        JsonObject json = new JsonObject();

        // no_need_tts is written as the inverse of this value: needTTS true gives no_need_tts
        // false.
        boolean needTTS = TransVASDK.getVAConfig().getNeedTTS();

        json.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        json.addProperty(PARAM_REQUEST_ID, mRequestID);
        json.addProperty(PARAM_BOT_ID, mBotId);
        json.addProperty(PARAM_COUNTRY_CODE, mDataDispatcher.getCountryZipCode());

        // VAD, TTS streaming and debug are fixed values here and are not read from configuration.
        json.addProperty(PARAM_NEED_VAD, true);
        json.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());
        json.addProperty(PARAM_TTS_STREAM, true);
        json.addProperty(PARAM_NO_NEED_TTS, !needTTS);
        json.addProperty(PARAM_DEBUG, "on");

        json.addProperty(PARAM_PROTOCOL_VERSION, TransVASDK.getVAConfig().getProtocolVersion());
        json.addProperty(PARAM_DEVICE_TYPE, TransVASDK.getVAConfig().getDeviceType());
        json.addProperty(PARAM_DEVICE_BRAND, TransVASDK.getVAConfig().getDeviceBrand());
        json.addProperty(PARAM_DEVICE_MODEL, TransVASDK.getVAConfig().getDeviceModel());
        json.addProperty(PARAM_DEVICE_NAME, TransVASDK.getVAConfig().getDeviceName());
        json.addProperty(PARAM_OS_VERSION, TransVASDK.getVAConfig().getOsVersion());
        json.addProperty(PARAM_NETWORK, TransVASDK.getVAConfig().getNetwork());
        json.addProperty(PARAM_NETWORK_OPERATER, TransVASDK.getVAConfig().getNetworkOperater());
        json.addProperty(PARAM_APP_VERSION, TransVASDK.getVAConfig().getAppVersion());
        json.addProperty(PARAM_SYSTEM_LANGUAGE, TransVASDK.getVAConfig().getSystemLang());

        Gson gson = new Gson();
        // toJsonTree nests the device info as a JSON object under extra_device_info rather than a
        // quoted string.
        json.add(PARAM_EXTRA_DEVICE_INFO, gson.toJsonTree(TransVASDK.getVAConfig().getDeviceInfo()));

        // status is the only field that differs between start and stop messages; building a stop
        // message also sets stopped.
        if (isStart) {
            json.addProperty(PARAM_STATUS, "StartTranscription");
        } else {
            json.addProperty(PARAM_STATUS, "StopTranscription");
            stopped = true;
        }

        // Marks are recorded only when DEBUG_TIME_STAMP is on; uploadTimeStamp later reads
        // vb_send_audio_time_start and vb_send_audio_time_stop by these names.
        if (DebugMode.DEBUG_TIME_STAMP) {

            mUploadTimeStampState = "audio";
            if (isStart) {
                // add time stamp.
                TransTimeStamp.getInstance().recordVbTimeStamp("vb_send_audio_time_start");
            } else {
                // add time stamp.
                TransTimeStamp.getInstance().recordVbTimeStamp("vb_send_audio_time_stop");
            }
        }

        if (DebugMode.DEBUG) {
            Log.d(TAG, "query: " + json.toString());
        }
        // sendDataInternal calls the base send directly, so the message goes out in any upload
        // state and doesn't move the state to SEND_DATA.
        return sendDataInternal(json.toString());
    }

    /**
     * Sends typed text as a TextQuery message, with the same common fields as query plus the query
     * string.
     */
    public boolean textQuery(String query) {
        if (stopped) {
            Log.d(TAG, "already sent stop cmd, voice bot websocket");
        }

        JsonObject json = new JsonObject();

        boolean needTTS = TransVASDK.getVAConfig().getNeedTTS();

        json.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        // The request ID comes fresh from the dispatcher and is not stored. The timing report's
        // rid therefore still holds the ID from the last audio start query.
        json.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        json.addProperty(PARAM_BOT_ID, mBotId);
        json.addProperty(PARAM_COUNTRY_CODE, mDataDispatcher.getCountryZipCode());

        json.addProperty(PARAM_NEED_VAD, true);
        json.addProperty(PARAM_TIME_ZONE, Utils.getTimeZone());
        json.addProperty(PARAM_TTS_STREAM, true);
        json.addProperty(PARAM_NO_NEED_TTS, !needTTS);
        json.addProperty(PARAM_DEBUG, "on");

        json.addProperty(PARAM_STATUS, "TextQuery");
        json.addProperty(PARAM_QUERY, query);

        json.addProperty(PARAM_PROTOCOL_VERSION, TransVASDK.getVAConfig().getProtocolVersion());
        json.addProperty(PARAM_DEVICE_TYPE, TransVASDK.getVAConfig().getDeviceType());
        json.addProperty(PARAM_DEVICE_BRAND, TransVASDK.getVAConfig().getDeviceBrand());
        json.addProperty(PARAM_DEVICE_MODEL, TransVASDK.getVAConfig().getDeviceModel());
        json.addProperty(PARAM_DEVICE_NAME, TransVASDK.getVAConfig().getDeviceName());
        json.addProperty(PARAM_OS_VERSION, TransVASDK.getVAConfig().getOsVersion());
        json.addProperty(PARAM_NETWORK, TransVASDK.getVAConfig().getNetwork());
        json.addProperty(PARAM_NETWORK_OPERATER, TransVASDK.getVAConfig().getNetworkOperater());
        json.addProperty(PARAM_APP_VERSION, TransVASDK.getVAConfig().getAppVersion());
        json.addProperty(PARAM_SYSTEM_LANGUAGE, TransVASDK.getVAConfig().getSystemLang());

        Gson gson = new Gson();
        json.add(PARAM_EXTRA_DEVICE_INFO, gson.toJsonTree(TransVASDK.getVAConfig().getDeviceInfo()));

        if (DebugMode.DEBUG) {
            Log.d(TAG, "text query: " + json.toString());
        }

        // Records text_query_start_time, which uploadTimeStamp pairs with
        // text_query_nlu_result_time.
        if (DebugMode.DEBUG_TIME_STAMP) {
            // add time stamp.
            TransTimeStamp.getInstance().recordVbTimeStamp("text_query_start_time");
            mUploadTimeStampState = "text";
        }
        // Like query, this goes through the ungated send.
        return sendDataInternal(json.toString());
    }

    /**
     * Reads the recorded timing marks, logs them under DEBUG, and sends them as one JSON message
     * on this socket. It then clears the marks so the next session starts empty. Only
     * destroySessionInternal calls it, and only with timestamp debugging on.
     */
    private void uploadTimeStamp() {
        // Each group reads the start and end marks of one phase, plus the offset for a named pair
        // of marks. The keys must match those recorded by query, textQuery and the other
        // recorders.
        long vb_connect_start = TransTimeStamp.getInstance().getVbTimeStamp("connect_establish_time_start");
        long vb_connect_finish = TransTimeStamp.getInstance().getVbTimeStamp("connect_establish_time_finish");
        long vb_interval_connect = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "connect_establish_time_start", "connect_establish_time_finish");

        long vb_text_query_start = TransTimeStamp.getInstance().getVbTimeStamp("text_query_start_time");
        long vb_text_query_nlu_result = TransTimeStamp.getInstance().getVbTimeStamp("text_query_nlu_result_time");
        long vb_interval_text_query = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "text_query_start_time", "text_query_nlu_result_time");

        // The ASR offset runs from the audio stop mark to the final ASR result; the NLU offset
        // runs from that ASR result to the NLU result.
        long vb_query_start = TransTimeStamp.getInstance().getVbTimeStamp("vb_send_audio_time_start");
        long vb_query_stop = TransTimeStamp.getInstance().getVbTimeStamp("vb_send_audio_time_stop");
        long vb_query_asr_result = TransTimeStamp.getInstance().getVbTimeStamp("asr_final_result_time_receive");
        long vb_interval_query_asr = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "vb_send_audio_time_stop", "asr_final_result_time_receive");
        long vb_query_nlu_result = TransTimeStamp.getInstance().getVbTimeStamp("vb_nlu_result_time");
        long vb_interval_query_nlu = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "asr_final_result_time_receive", "vb_nlu_result_time");

        long tts_connect_start = TransTimeStamp.getInstance().getVbTimeStamp("tts_connect_time_start");
        long tts_connect_finish = TransTimeStamp.getInstance().getVbTimeStamp("tts_connect_time_finish");
        long tts_interval_connect = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "tts_connect_time_start", "tts_connect_time_finish");
        long tts_send_text = TransTimeStamp.getInstance().getVbTimeStamp("tts_send_text_time");
        long tts_receive_audio = TransTimeStamp.getInstance().getVbTimeStamp("tts_receive_audio_time");
        long tts_interval_send_text_receive_audio = TransTimeStamp.getInstance().getVbTimeStampOffset(
                "tts_send_text_time", "tts_receive_audio_time");

        // A multi-line dump for logcat only; the uploaded JSON below uses its own key names.
        if (DebugMode.DEBUG) {
            StringBuilder timeStampBuilder = new StringBuilder(" \nVB_WEBSOCKET_CONNECT_START:")
                    .append(vb_connect_start)
                    .append("\nVB_WEBSOCKET_CONNECT_FINISH:").append(vb_connect_finish)
                    .append("\nVB_WEBSOCKET_CONNECT_TIME:").append(vb_interval_connect)
                    .append("\nTEXT_QUERY_START:").append(vb_text_query_start)
                    .append("\nTEXT_QUERY_NLU_RESULT:").append(vb_text_query_nlu_result)
                    .append("\nTEXT_QUERY_TIME:").append(vb_interval_text_query)
                    .append("\nVB_QUERY_START:").append(vb_query_start)
                    .append("\nVB_QUERY_STOP:").append(vb_query_stop)
                    .append("\nVB_QUERY_ASR_RESULT:").append(vb_query_asr_result)
                    .append("\nVB_QUERY_ASR_TIME:").append(vb_interval_query_asr)
                    .append("\nVB_QUERY_NLU_RESULT:").append(vb_query_nlu_result)
                    .append("\nVB_QUERY_NLU_TIME:").append(vb_interval_query_nlu)
                    .append("\nTTS_WEBSOCKET_CONNECT_START:").append(tts_connect_start)
                    .append("\nTTS_WEBSOCKET_CONNECT_FINISH:").append(tts_connect_finish)
                    .append("\nTTS_WEBSOCKET_CONNECT_TIME:").append(tts_interval_connect)
                    .append("\nTTS_WEBSOCKET_SEND_TEXT_TIME:").append(tts_send_text)
                    .append("\nTTS_WEBSOCKET_RECEIVE_AUDIO_TIME:").append(tts_receive_audio)
                    .append("\nTTS_WEBSOCKET_TEXT_AUDIO_TIME:").append(tts_interval_send_text_receive_audio);
            Log.d(TAG, timeStampBuilder.toString());
        }

        ConfigManager.ServerConfig vbServerConfig = ConfigManager.getInstance().getVBServerConfig();

        JsonObject timeStampJson = new JsonObject();

        timeStampJson.addProperty("path", "/auth/1/audio-query");
        // rid is mRequestID, which destroySessionInternal clears only after this method has
        // returned.
        timeStampJson.addProperty("rid", mRequestID);
        timeStampJson.addProperty("bot_id", vbServerConfig.botId);
        timeStampJson.addProperty("sid", mDataDispatcher.getSessionID());
        timeStampJson.addProperty("device_id", TransVASDK.DEVICE_ID);
        // log_time joins a yyyy-MM-dd date and an HH:mm:ss time with a literal "T".
        timeStampJson.addProperty("log_time", Utils.timeStampToDate(System.currentTimeMillis(), "yyyy-MM-dd") + "T" + Utils.timeStampToDate(System.currentTimeMillis(), "HH:mm:ss"));

        timeStampJson.addProperty("state", mUploadTimeStampState);
        timeStampJson.addProperty("connect_establish_time_start", vb_connect_start);
        timeStampJson.addProperty("connect_establish_time_finish", vb_connect_finish);
        timeStampJson.addProperty("interval_connect_establish_time", vb_interval_connect);

        timeStampJson.addProperty("text_query_start_time", vb_text_query_start);
        timeStampJson.addProperty("text_query_nlu_result_time", vb_text_query_nlu_result);
        timeStampJson.addProperty("interval_text_query_nlu", vb_interval_text_query);

        timeStampJson.addProperty("vb_send_audio_time_start", vb_query_start);
        timeStampJson.addProperty("vb_send_audio_time_stop", vb_query_stop);
        timeStampJson.addProperty("asr_final_result_time_receive", vb_query_asr_result);
        timeStampJson.addProperty("interval_asr_final_result_time", vb_interval_query_asr);
        timeStampJson.addProperty("vb_nlu_result_time", vb_query_nlu_result);
        timeStampJson.addProperty("interval_vb_cctrl_time_nlu", vb_interval_query_nlu);

        timeStampJson.addProperty("tts_connect_time_start", tts_connect_start);
        timeStampJson.addProperty("tts_connect_time_finish", tts_connect_finish);
        timeStampJson.addProperty("tts_interval_connect_establish_time", tts_interval_connect);
        timeStampJson.addProperty("tts_send_text_time", tts_send_text);
        timeStampJson.addProperty("tts_receive_audio_time", tts_receive_audio);
        timeStampJson.addProperty("interval_send_text_receive_audio_time", tts_interval_send_text_receive_audio);

        Log.d(TAG, "uploadTimeStamp json = " + timeStampJson);
        // super.sendToServer skips this class's state check, so the report is sent whatever the
        // upload state is at destroy time.
        super.sendToServer(timeStampJson.toString());

        // clear.
        TransTimeStamp.getInstance().clearVbTimeStamp();
    }

    /**
     * Sends a DeleteCctrlSession status message naming the request, bot and session. Like the
     * timing report, it bypasses the upload-state check.
     */
    private void deleteServerSessionByWebSocket() {
        ConfigManager.ServerConfig vbServerConfig = ConfigManager.getInstance().getVBServerConfig();

        JsonObject sessionDeleteJson = new JsonObject();

        // Uses the dispatcher's current request ID rather than mRequestID.
        sessionDeleteJson.addProperty(PARAM_REQUEST_ID, mDataDispatcher.getRequestID());
        sessionDeleteJson.addProperty(PARAM_BOT_ID, vbServerConfig.botId);
        sessionDeleteJson.addProperty(PARAM_SESSION_ID, mDataDispatcher.getSessionID());
        sessionDeleteJson.addProperty(PARAM_STATUS, "DeleteCctrlSession");

        Log.d(TAG, "deleteServerSessionByWebSocket json = " + sessionDeleteJson);
        super.sendToServer(sessionDeleteJson.toString());
    }

    /**
     * May send the timing report and the session delete first, then resets the gate to INIT and
     * clears the request ID.
     */
    @Override
    public int destroySessionInternal() {
        Log.d(TAG, "vaDestroyState = " + TransVAFeature.vaDestroyState);
        // The report and the delete message go out only when TransVAFeature.vaDestroyState equals
        // 5; for any other value only the local reset runs.
        if (TransVAFeature.vaDestroyState == 5) {
            if (DebugMode.DEBUG_TIME_STAMP) {
                uploadTimeStamp();
            }
            // delete server session by websocket.
            deleteServerSessionByWebSocket();
        }

        if (changeState(UPLOAD_STATE_INIT) != 0) {
            Log.e(TAG, "destroySession can't change state from " + mUploadState + " to " + UPLOAD_STATE_INIT);
            return 401;
        }
        // Cleared last, after uploadTimeStamp has already used it for rid.
        mRequestID = "";
        return 0;
    }

    /**
     * Accepted only from INIT or after a stop. It opens the gate and resets per-session flags; the
     * StartTranscription message itself is sent by startTranscription.
     */
    @Override
    public int startSessionInternal() {
        if (changeState(UPLOAD_STATE_START_TRANSCRIPTION) != 0) {
            Log.e(TAG, "startSession can't change state from " + mUploadState + " to " + UPLOAD_STATE_START_TRANSCRIPTION);
            return 401;
        }

        // Resets the report label, so a session that sends no query reports an empty state.
        mUploadTimeStampState = "";
        //reset stop state false.
        stopped = false;

        return 0;
    }

    /**
     * Moves to STOP_TRANSCRIPTION from START or SEND. A second stop in a row returns 401, because
     * STOP to STOP is refused.
     */
    @Override
    public int stopSessionInternal() {
        if (changeState(UPLOAD_STATE_STOP_TRANSCRIPTION) != 0) {
            Log.e(TAG, "stopSession can't change state from " + mUploadState + " to " + UPLOAD_STATE_STOP_TRANSCRIPTION);
            return 401;
        }
        return 0;
    }

    /**
     * After the base class disables the connection, pauses Wi-Fi monitoring when the dispatcher is
     * a VoiceBotWifiDispatcher; other dispatchers are left alone.
     */
    @Override
    public void disableNetConnection() {
        super.disableNetConnection();

        if (mDataDispatcher instanceof VoiceBotWifiDispatcher) {
            ((VoiceBotWifiDispatcher) mDataDispatcher).stopMonitor();
        }
    }

    /**
     * Mirror of disableNetConnection: the base connection is enabled first, then monitoring
     * restarts.
     */
    @Override
    public void enableNetConnection() {
        super.enableNetConnection();

        if (mDataDispatcher instanceof VoiceBotWifiDispatcher) {
            ((VoiceBotWifiDispatcher) mDataDispatcher).startMonitor();
        }
    }

    /**
     * Gated text send. It moves to SEND_DATA first, and returns false without sending when the
     * state is INIT or STOP_TRANSCRIPTION.
     */
    @Override
    public boolean sendToServer(String data) {
        if (changeState(UPLOAD_STATE_SEND_DATA) != 0) {
            Log.e(TAG, "can't change state from " + mUploadState + " to " + UPLOAD_STATE_SEND_DATA);
            return false;
        }

        return super.sendToServer(data);
    }

    /**
     * The same gate applied to binary frames.
     */
    @Override
    public boolean sendToServer(ByteString data) {
        if (changeState(UPLOAD_STATE_SEND_DATA) != 0) {
            Log.e(TAG, "can't change state from " + mUploadState + " to " + UPLOAD_STATE_SEND_DATA);
            return false;
        }

        return super.sendToServer(data);
    }

    /**
     * Ungated sends used for control messages; they neither check nor change mUploadState.
     */
    public boolean sendDataInternal(String data) {
        return super.sendToServer(data);
    }

    /**
     * Wraps the byte array in an okio ByteString before the ungated binary send.
     */
    public boolean sendDataInternal(byte[] data) {
        return super.sendToServer(ByteString.of(data));
    }
}
