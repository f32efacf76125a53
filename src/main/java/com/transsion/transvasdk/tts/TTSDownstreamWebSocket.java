/*
 * Turns websocket downstream messages from the TTS service into TTSModelResultHandler calls.
 * Binary frames carry audio. The first frame of a request has its 44-byte WAV header stripped
 * unless the configured format is "aac", and it triggers onStreamStart; every frame is then passed
 * on as stream data. A text frame is a JSON header that completes or fails the oldest request id
 * in a FIFO queue. updateRequestList fills that queue, and each completion or error polls it.
 * startSession resets the state, so the next audio frame is treated as a stream start.
 */
package com.transsion.transvasdk.tts;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.DownstreamWebSocketObserver;
import com.transsion.transvasdk.TTSModelResultHandler;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.Base64;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.WebSocket;

import okio.ByteString;

/** websocket downstream observer in tts **/
public class TTSDownstreamWebSocket implements DownstreamWebSocketObserver {
    /** current downstream state **/
    private int mCurrentResultType;
    private TTSModelResultHandler mListener;
    private Dispatcher mDispatcher;
    /** record request id **/
    private ConcurrentLinkedQueue<String> mRequestList;
    /** TAG for tts **/
    public static final String TAG = "VASports-"+"TTSDsWsObserver";
    /** json wav header prefix **/
    public static final String JSON_WAV_HEADER = "data:audio/wav;base64,";
    /** downstream state: unknown, tts begin, cache state changed, tts end **/
    public static final int DOWNLOAD_STATE_UNKNOWN = 0;
    public static final int DOWNLOAD_STATE_TTS_BEGIN = 1;
    public static final int DOWNLOAD_STATE_TTS_CHANGED = 2;
    public static final int DOWNLOAD_STATE_TTS_END = 3;
    /** wav header index **/
    public static final int WAV_HEADER_INDEX = 44;
    /** status code: normal, text missing, internal error **/
    public static final int STATUS_CODE_NORMAL = 20000000;
    public static final int STATUS_CODE_ERR_TEXT_MISSING = 400000000;
    public static final int STATUS_CODE_ERR_INTERNAL = 400000002;
    /** download parameter: header: status: status_msg: taskid, namespace, name **/
    public static final String PARAM_HEADER = "header";
    public static final String PARAM_HEADER_STATUS = "status";
    public static final String PARAM_HEADER_STATUS_MSG = "status_message";
    public static final String PARAM_HEADER_TASK_ID = "task_id";
    public static final String PARAM_HEADER_NAME = "name";
    public static final String PARAM_HEADER_NAMESPACE = "namespace";
    public static final String PARAM_HEADER_NAMESPACE_VALUE = "SpeechSynthesizer";
    public static final String PARAM_HEADER_NAME_VALUE = "SynthesisCompleted";

    public TTSDownstreamWebSocket(Dispatcher dispatcher, TTSModelResultHandler listener) {
        mDispatcher = dispatcher;
        mListener = listener;
        mRequestList = new ConcurrentLinkedQueue<String>();
    }

    /**
     * Text messages are handled by the two-argument form instead, which has the socket it needs to
     * close on failure.
     */
    @Override
    public void onData(String msg) {
    }

    public void onData(WebSocket response, String msg) {
        try {
            DebugMode.PerfTimestampEnd("tts stream complete");
            // Any text message ends the current request, so the first audio frame after it, or
            // after startSession resets the state to unknown, is treated as the stream start.
            mCurrentResultType = DOWNLOAD_STATE_TTS_END;
            // A missing header field or a non-numeric status throws and lands in the catch, which
            // reports 310 and closes the socket.
            final JsonElement root = JsonParser.parseString(msg).getAsJsonObject();
            JsonElement header = root.getAsJsonObject().get(PARAM_HEADER);
            JsonElement statusElement = header.getAsJsonObject().get(PARAM_HEADER_STATUS);
            JsonElement statusMsgElement = header.getAsJsonObject().get(PARAM_HEADER_STATUS_MSG);
            JsonElement taskIdElement = header.getAsJsonObject().get(PARAM_HEADER_TASK_ID);
            JsonElement namespaceElement = header.getAsJsonObject().get(PARAM_HEADER_NAMESPACE);
            JsonElement nameElement = header.getAsJsonObject().get(PARAM_HEADER_NAME);
            int statusCode = statusElement.getAsInt();
            String statusMsg = statusMsgElement.getAsString();
            String namespace = namespaceElement.getAsString();
            String name = nameElement.getAsString();
            String taskId = taskIdElement.getAsString();
            if (DebugMode.DEBUG) {
                Log.d(TAG, "taskId:"+taskId+" name:"+name+" namespace:"+namespace+" status:"+statusCode+" statusMsg:"+statusMsg);
            }
            // A failed task reports 311 for the oldest pending request and closes the socket with
            // code 1000; onStreamEnd and onDone are not called.
            if ("TaskFailed".equals(name)) {
                /** task failed. **/
                mListener.onError(mRequestList.poll(), 311);
                response.close(1000, "task failed, close.");
                return;
            }
            // Any other name, SynthesisCompleted included, ends the stream, reports done and
            // removes the oldest request id; the status code is only logged.
            TTSStreamData ttsstreamData = new TTSStreamData(2,null);
            /** cache ends. **/
            mListener.onStreamEnd();
            /** all requests for current request id is done. **/
            mListener.onDone();
            /** remove current request id. **/
            mRequestList.poll();
        } catch (Exception e) {
            e.printStackTrace();
            mListener.onError(mRequestList.poll(), 310);
            response.close(1000, "exception close.");
        }
    }

    @Override
    public void onData(ByteString msg) {
        if(msg!=null) {
            try {
                // The ByteString is encoded to Base64 and decoded back to get its raw bytes.
                byte[] bytes = Base64.getDecoder().decode(msg.base64());
                // Both the unknown state after startSession and the end state after a text message
                // mark the next frame as the first of a stream.
                if (mCurrentResultType == DOWNLOAD_STATE_UNKNOWN
                        || mCurrentResultType == DOWNLOAD_STATE_TTS_END) {
                    /** downstream begins: remove 44 bytes standard wav header. **/
                    DebugMode.PerfTimestampEnd("tts receive first audio frame");
                    if (!"aac".equals(TransVASDK.getVAConfig().getTTSRequestFormat())) {
                        // Example: a 1068-byte first frame keeps bytes 44 through 1067, which is
                        // 1024 bytes.
                        int needBytes = bytes.length - WAV_HEADER_INDEX;
                        byte[] target = new byte[needBytes];
                        System.arraycopy(bytes, WAV_HEADER_INDEX, target, 0, needBytes);
                        bytes = target;
                    }
                    mCurrentResultType = DOWNLOAD_STATE_TTS_BEGIN;
                    mListener.onStreamStart();
                } else {
                    // Later frames only mark the state as changed and are passed on unchanged.
                    mCurrentResultType = DOWNLOAD_STATE_TTS_CHANGED;
                }
                TTSStreamData ttsstreamData = new TTSStreamData(1, bytes);
                mListener.onStreamData(ttsstreamData);
            } catch (Exception e) {
                e.printStackTrace();
                // A frame that fails here reports 310 for the oldest pending request, but unlike a
                // text-frame failure it leaves the socket open.
                mListener.onError(mRequestList.poll(), 310);
            }
        }
    }

    @Override
    public void onError(int msg) {
        // Errors from the socket layer are forwarded with the oldest request id, which also
        // removes it from the queue.
        mListener.onError( mRequestList.poll(), msg);
    }

    public int startSession() {
        // Resetting to unknown makes the first audio frame of the new session strip the header and
        // start the stream.
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        return 0;
    }

    public int destroySession() {
        return 0;
    }

    public int stopSession() {
        return 0;
    }

    /**
     * Ids must be added in the order responses arrive, because every result and error takes the
     * head of the queue.
     */
    public void updateRequestList(String id) {
        mRequestList.add(id);
    }

}
