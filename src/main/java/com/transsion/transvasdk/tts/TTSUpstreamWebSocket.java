/*
 * Keeps one OkHttp WebSocket to the TTS server and sends each request text as a Gson JSON message
 * with header and payload objects. Text posted before the socket opens is cached in toBeSentText
 * and sent from onOpen. postRequest and onOpen take the same lock and clear the cache after
 * sending. Incoming messages and close and failure events go to the observer, which must be a
 * TTSDownstreamWebSocket because some calls cast it. A 30-second timer on the VAHandler handler
 * closes the socket unless another post, stop or destroy restarts it. startSession reconnects once
 * the socket is no longer usable.
 */
package com.transsion.transvasdk.tts;

import android.util.Log;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.DownstreamWebSocketObserver;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.AuthUtil;
import com.transsion.transvasdk.utils.ConfigManager;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.TransTimeStamp;
import com.transsion.transvasdk.utils.VAHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * TTS上行WebSocket，负责向服务端发送合成请求。
 */
public class TTSUpstreamWebSocket {
    public static final String TAG = "VASports-TTSUsWs";

    /**
     * Read once in the constructor; if it is null, initConnection logs and never connects.
     */
    private String mServerUrl;

    private Dispatcher mDispatcher;
    private DownstreamWebSocketObserver mObserver; // 一般都为TTSDownstreamWebSocket
    private OkHttpClient mOkHttpClient;

    public static final int PING_INTERVAL = 20;

    private static final int WEB_SOCKET_STATE_OPEN = 0;
    private static final int WEB_SOCKET_STATE_MSG = 1;
    private static final int WEB_SOCKET_STATE_FAILURE = 2;
    private static final int WEB_SOCKET_STATE_CLOSING = 3;
    private static final int WEB_SOCKET_STATE_CLOSED = 4;
    /**
     * Written both by callers and by the OkHttp listener callbacks. OPEN and MSG both count as
     * usable.
     */
    private int mWebSocketState;

    private static final int WEB_SOCKET_CLOSE_TIME = 30000; // 30秒断链

    public static final String PARAM_HEADER = "header";
    public static final String PARAM_HEADER_NAMESPACE = "namespace";
    public static final String PARAM_HEADER_NAMESPACE_VALUE = "SpeechSynthesizer";
    public static final String PARAM_HEADER_TOKEN = "token";
    public static final String PARAM_HEADER_TASK_ID = "task_id";

    public static final String PARAM_PAYLOAD = "payload";
    public static final String PARAM_PAYLOAD_TEXT = "text";
    public static final String PARAM_PAYLOAD_CHUNK_SIZE = "chunk_size";
    public static final String PARAM_PAYLOAD_SPLIT_THRESHOLD = "split_threshold";
    public static final String PARAM_PAYLOAD_CUT_SEN = "cut_sen";
    public static final String PARAM_PAYLOAD_DEBUG = "debug_flag";
    public static final String PARAM_PAYLOAD_FORMAT = "format";
    public static final String PARAM_PAYLOAD_BITRATE = "bit_rate";

    public static final int PARAM_PAYLOAD_SPLIT_THRESHOLD_VALUE = 20;
    public static final boolean PARAM_PAYLOAD_CUT_SEN_VALUE = true;
    public static final boolean PARAM_PAYLOAD_DEBUG_VALUE = true;

    private WebSocket mWebSocket; // okhttp的webSocket实例
    private String toBeSentText; // 待发送数据
    private CloseWsRunnable mCloseWsRunnable = new CloseWsRunnable(); // 无数据问题30s无数据时主动close websocket

    public TTSUpstreamWebSocket(Dispatcher dispatcher, DownstreamWebSocketObserver observer, OkHttpClient okHttpClient) {
        mObserver = observer;
        mServerUrl = ConfigManager.getInstance().getTTSServerConfig().url;
        mDispatcher = dispatcher;
        toBeSentText = null;
        mOkHttpClient = okHttpClient;
        // Starting CLOSED means the first startSession always opens a connection.
        mWebSocketState = WEB_SOCKET_STATE_CLOSED;
    }

    private void initConnection() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "init connection: " + mServerUrl);
        }

        if (mServerUrl == null) {
            Log.e(TAG, "init, fatal error: remote url is null");
            return;
        }

        // Auth headers are rebuilt from the device ID on every connect.
        AuthUtil.Auth auth = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
        Request request = new Request.Builder()
                .header("tr_origin",auth.tr_origin)
                .header("tr_signature",auth.tr_signature)
                .header("tr_version",auth.tr_version)
                .url(mServerUrl).build();
        // OkHttp connects asynchronously, so sendText fails until onOpen sets the state to OPEN.
        mWebSocket = mOkHttpClient.newWebSocket(request, new ResultWebSocketListener());

        if(DebugMode.DEBUG_TIME_STAMP) {
            TransTimeStamp.getInstance().recordVbTimeStamp("tts_connect_time_start");
        }
    }

    private boolean isWebSocketOpen() {
        // Needs both a usable state and a live reference, because onClosed and onFailure null the
        // reference to the current socket.
        boolean isOpen = (mWebSocketState == WEB_SOCKET_STATE_OPEN || mWebSocketState == WEB_SOCKET_STATE_MSG)
                && mWebSocket != null;
        if (DebugMode.DEBUG) {
            Log.d(TAG, "wesocket is opend:" + isOpen);
        }
        return isOpen;
    }

    private boolean sendText(String text) {
        if (mWebSocketState != WEB_SOCKET_STATE_OPEN && mWebSocketState != WEB_SOCKET_STATE_MSG) {
            Log.e(TAG, "web socket connection state is abnormal.");
            return false;
        }

        String downStreamFormat = TransVASDK.getVAConfig().getTTSRequestFormat();
        if (DebugMode.DEBUG)
            Log.d(TAG, "tts request DownStreamFormat :" + downStreamFormat);

        JsonObject jsonObject = new JsonObject();

        JsonObject header = new JsonObject();
        // The token is a fixed string; the task id ties the message to the dispatcher's current
        // request id.
        header.addProperty(PARAM_HEADER_TOKEN, "token_unknown");
        header.addProperty(PARAM_HEADER_TASK_ID, mDispatcher.getRequestID());
        jsonObject.add(PARAM_HEADER, header);

        JsonObject payload = new JsonObject();
        payload.addProperty(PARAM_PAYLOAD_TEXT, text);
        // Only text and format vary per request. Chunk size 16000, split threshold 20, sentence
        // cutting, the debug flag and the 32k bit rate are fixed.
        payload.addProperty(PARAM_PAYLOAD_CHUNK_SIZE, 16000);
        payload.addProperty(PARAM_PAYLOAD_SPLIT_THRESHOLD, PARAM_PAYLOAD_SPLIT_THRESHOLD_VALUE);
        payload.addProperty(PARAM_PAYLOAD_CUT_SEN, PARAM_PAYLOAD_CUT_SEN_VALUE);
        payload.addProperty(PARAM_PAYLOAD_DEBUG, PARAM_PAYLOAD_DEBUG_VALUE);
        payload.addProperty(PARAM_PAYLOAD_FORMAT, downStreamFormat);
        payload.addProperty(PARAM_PAYLOAD_BITRATE, "32k");
        jsonObject.add(PARAM_PAYLOAD, payload);

        if (DebugMode.DEBUG) {
            Log.d(TAG, "tts request:" + jsonObject.toString());
        }

        // A local copy is used because onClosed or onFailure may null the field between this check
        // and the send.
        WebSocket webSocket = mWebSocket;
        if (webSocket == null) {
            Log.e(TAG, "web socket connection state is abnormal.");
            return false;
        }
        // The text is recorded with the downstream socket before the message goes out, so it is
        // registered before any reply arrives.
        DebugMode.PerfTimestampStart("tts send to server");
        ((TTSDownstreamWebSocket) mObserver).updateRequestList(text); // 记录request
        webSocket.send(jsonObject.toString());

        if(DebugMode.DEBUG_TIME_STAMP) {
            TransTimeStamp.getInstance().recordVbTimeStamp("tts_send_text_time");
        }

        // Both callers in this class ignore this result.
        return true;
    }

    /**
     * 无数据通路问题
     */
    public class CloseWsRunnable implements Runnable {

        private CloseWsRunnable() {
        }

        @Override
        public void run() {
            // Code 1000 is a normal closure, so onClosed reports no error to the observer for this
            // close.
            if (mWebSocket != null) {
                if (DebugMode.DEBUG)
                    Log.d(TAG, "close wesocket for nothing to do in 30s");
                mWebSocket.close(1000, "timer close");
            }
        }
    }

    private void sendWsCloseRunnable() {
        // Removing before posting restarts one countdown instead of stacking timers. For example,
        // posts at 0 s and at 20 s close the socket at 50 s.
        VAHandler.getInstance().getHandler().removeCallbacks(mCloseWsRunnable);
        VAHandler.getInstance().getHandler().postDelayed(mCloseWsRunnable, WEB_SOCKET_CLOSE_TIME);
    }

    public int destroySession() {
        // Drops any unsent cached text and starts the idle countdown; stopSession does the same.
        toBeSentText = null;
        sendWsCloseRunnable();
        return 0;
    }

    public boolean postRequest(String text) {
        sendWsCloseRunnable();
        // Under the lock shared with onOpen, the text is either sent now on an open socket or
        // cached for onOpen. A newer post replaces an unsent one.
        synchronized (this) {
            if (toBeSentText != null) {
                Log.e(TAG, "warning, last sent text hasn't upload to server.");
                toBeSentText = null;
            }
            toBeSentText = text;
            if (isWebSocketOpen()) {
                sendText(toBeSentText);
                toBeSentText = null;
            }
        }
        return true;
    }

    public int startSession() {
        // Clears stale cached text and reconnects only if the socket is unusable. The state is
        // reset to CLOSED first, in case it was FAILURE or CLOSING.
        toBeSentText = null;
        if (!isWebSocketOpen()) {
            mWebSocketState = WEB_SOCKET_STATE_CLOSED;
            initConnection();
        }
        return 0;
    }

    public int stopSession() {
        toBeSentText = null;
        sendWsCloseRunnable();
        return 0;
    }

    /**
     * TTS WebSocket事件监听
     */
    public class ResultWebSocketListener extends WebSocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Any message sets MSG, which isWebSocketOpen and sendText still accept as open.
            mWebSocketState = WEB_SOCKET_STATE_MSG;
            if (DebugMode.DEBUG)
                Log.d(TAG, "onMessage String text: " + text);

            if(DebugMode.DEBUG_TIME_STAMP) {
                TransTimeStamp.getInstance().recordVbTimeStamp("tts_receive_audio_time");
            }

            ((TTSDownstreamWebSocket) mObserver).onData(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            mWebSocketState = WEB_SOCKET_STATE_MSG;
            if (DebugMode.DEBUG)
                Log.d(TAG, "onMessage byteString size: " + bytes.size());
            // Binary frames go to the observer through the interface method, without a cast.
            mObserver.onData(bytes);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);

            if (DebugMode.DEBUG)
                Log.d(TAG, "web socket Closed, normal closure reason:" + reason);

            // Events from a socket already replaced by a newer one must not overwrite the current
            // state or reference.
            boolean isCurrent = webSocket == mWebSocket;
            if (isCurrent) {
                mWebSocketState = WEB_SOCKET_STATE_CLOSED;
            }
            // 1000 (normal closure) and 1005 (no status) are quiet; any other code reports 23.
            // onClosing checks the same codes, so one abnormal close can report from both
            // callbacks.
            if (code != 1000 && code != 1005) {
                if (DebugMode.DEBUG)
                    Log.d(TAG, "onClosed, code: " + code + " reason: " + reason);
                mObserver.onError(23);
            }
            if (isCurrent) {
                mWebSocket = null;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Once CLOSING, isWebSocketOpen is false, so the next startSession opens a new socket.
            mWebSocketState = WEB_SOCKET_STATE_CLOSING;
            if (code != 1000 && code != 1005) {
                if (DebugMode.DEBUG)
                    Log.d(TAG, "onClosing, code: " + code + " reason: " + reason);

                mObserver.onError(23);
            } else {
                Log.d(TAG, "web socket Closing, normal closure reason:" + reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Closing the response releases its body.
            if (response != null) {
                Log.e(TAG, "response message: " + response.message());
                response.close();
            }
            if (t != null) {
                Log.e(TAG, "throwable: " + t.toString());
            }

            if (DebugMode.DEBUG)
                Log.d(TAG, "onFailure response");
            boolean isCurrent = webSocket == mWebSocket;
            if (isCurrent) {
                mWebSocketState = WEB_SOCKET_STATE_FAILURE;
            }
            // Error 22 is reported even for a stale socket; only the state and reference updates
            // are limited to the current one.
            mObserver.onError(22);
            if (isCurrent) {
                mWebSocket = null;
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Without a response the state is left as it was and any cached text stays unsent.
            if (response == null) {
                return;
            }
            if (DebugMode.DEBUG)
                Log.d(TAG, "onOpen, code:" + response.code() + " msg:" + response.message());
            // 101 is the HTTP Switching Protocols status of a completed WebSocket handshake.
            if (response.code() == 101) {
                if(DebugMode.DEBUG_TIME_STAMP) {
                    TransTimeStamp.getInstance().recordVbTimeStamp("tts_connect_time_finish");
                }

                // Locks the outer instance, the same monitor postRequest uses, so the cached text
                // cannot change between the check and the send.
                synchronized (TTSUpstreamWebSocket.this) {
                    mWebSocketState = WEB_SOCKET_STATE_OPEN;
                    if (toBeSentText != null) {
                        sendText(toBeSentText);
                        toBeSentText = null;
                    } else {
                        Log.e(TAG, "websocket onOpen, cached send text is null.");
                    }
                }
            } else {
                Log.e(TAG, "websocket open response code is not 101, reconnecting");
                // The observer gets 21, and the state and socket reference are left as they were.
                mObserver.onError(21);
            }
            // release the resources held by the response
            response.close();
        }

    }
}
