/*
 * Turns downstream WebSocket messages from a voice bot server into callback results queued on a
 * DataDispatcher. Text frames are parsed as JSON and filtered by session id. getResultType then
 * classifies each message against the previous result type held in mCurrentResultType, and
 * wifiDispatch or fusedDispatch turns it into a callback, chosen by the dispatcher's strategy.
 * Binary frames are decoded into TTS audio chunks, and getResultType(null) decides whether they
 * belong to a running TTS stream and should be forwarded. Because classification depends on the
 * last state, startSession, destroySession and onError reset it to DOWNLOAD_STATE_UNKNOWN so the
 * next exchange starts from the initial state.
 */
package com.transsion.transvasdk.voicebot;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.DownstreamWebSocketObserver;
import com.transsion.transvasdk.tts.TTSStreamData;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.TransTimeStamp;

import java.util.Base64;

import okio.ByteString;

public class VoiceBotDownstreamWebSocket implements DownstreamWebSocketObserver {
    public static final String TAG = "VASports-VBDsWebSocket";
    public static final String JSON_WAV_HEADER = "data:audio/wav;base64,";
    /**
     * The DOWNLOAD_STATE_* values are both the result types returned by getResultType and the
     * states it keeps in mCurrentResultType; the switch in getResultType and both dispatch
     * switches key on them, so each value must stay distinct.
     */
    public static final int DOWNLOAD_STATE_UNKNOWN = 0;
    public static final int DOWNLOAD_STATE_CHANNEL_OPENED = 1;
    public static final int DOWNLOAD_STATE_TRANSCRIPTION_STARTED = 2;
    public static final int DOWNLOAD_STATE_VOICE_RESULT_CHANGED = 3;
    public static final int DOWNLOAD_STATE_VOICE_SENTENCE_END = 4;
    public static final int DOWNLOAD_STATE_NLU_SENTENCE_END = 5;
    public static final int DOWNLOAD_STATE_NLU_TEXT_QUERY = 6;
    public static final int DOWNLOAD_STATE_TTS_STREAM_STARTED = 7;
    public static final int DOWNLOAD_STATE_TTS_STREAM_DATA = 8;
    public static final int DOWNLOAD_STATE_TTS_STREAM_END = 9;
    public static final int DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED = 10;
    public static final int DOWNLOAD_STATE_ERROR_MSG = 11;

    /**
     * Last value returned by getResultType. It selects which JSON messages are accepted next,
     * decides whether a binary frame counts as TTS data, and tells onData(ByteString) to strip the
     * 44-byte header from the first chunk after a stream start.
     */
    private int mCurrentResultType;

    /**
     * Receives every callback result and supplies the current session id and dispatch strategy
     * read in onData(String).
     */
    private DataDispatcher mDataDispatcher;

    public VoiceBotDownstreamWebSocket(DataDispatcher dataDispatcher) {
        mDataDispatcher = dataDispatcher;
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
    }

    /**
     * Each predicate below compares one field of a parsed message with a fixed string; a missing
     * field yields false, and getAsString is only called once the field is known to exist.
     */
    public boolean voiceChannelOpened(JsonObject json) {
        JsonElement state = json.get("state");
        if ((state != null) && ("ChannelOpened".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean voiceTranscriptionStarted(JsonObject json) {
        JsonElement state = json.get("action");
        if ((state != null) && ("TranscriptionStarted".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean voiceTranscriptionResultChanged(JsonObject json) {
        JsonElement state = json.get("state");
        if ((state != null) && ("TranscriptionResultChanged".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same "SentenceEnd" state is split by bot_id: without bot_id it is a recognized speech
     * sentence, with bot_id nluSentenceEnd matches instead, so the two predicates never both
     * return true.
     */
    public boolean voiceSentenceEnd(JsonObject json) {
        JsonElement botID = json.get("bot_id");
        JsonElement state = json.get("state");
        if ((botID == null) && (state != null) && ("SentenceEnd".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean voiceTranscriptionCompleted(JsonObject json) {
        JsonElement state = json.get("state");
        if ((state != null) && ("TranscriptionCompleted".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean nluSentenceEnd(JsonObject json) {
        JsonElement botID = json.get("bot_id");
        JsonElement state = json.get("state");
        if ((botID != null) && (state != null) && ("SentenceEnd".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A TextQuery state without bot_id is not recognized and falls through to the other checks in
     * getResultType.
     */
    public boolean textQueryResult(JsonObject json) {
        JsonElement botID = json.get("bot_id");
        JsonElement state = json.get("state");
        if ((botID != null) && (state != null) && ("TextQuery".equals(state.getAsString()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records a performance timestamp as a side effect whenever it matches, so each extra call on
     * the same message would log again; getResultType calls it from one branch only.
     */
    public boolean ttsStreamStarted(JsonObject json) {
        JsonElement state = json.get("state");
        if ((state != null) && ("TtsStreamStarted".equals(state.getAsString()))) {
            DebugMode.LogPerfTimestamp("vb tts stream started");
            return true;
        } else {
            return false;
        }
    }

    public boolean ttsStreamEnd(JsonObject json) {
        JsonElement state = json.get("state");
        if ((state != null) && ("TtsStreamEnd".equals(state.getAsString()))) {
            DebugMode.LogPerfTimestamp("vb tts stream end");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Classifies one message and stores the result as the new state. A null json stands for a
     * binary frame; otherwise an error check runs first, then the case for the current state tries
     * its accepted successors in order and the first match wins, while no match resets to UNKNOWN.
     * Example: UNKNOWN, then "ChannelOpened" gives CHANNEL_OPENED, then action
     * "TranscriptionStarted" gives TRANSCRIPTION_STARTED, then "SentenceEnd" without bot_id gives
     * VOICE_SENTENCE_END.
     */
    public int getResultType(JsonObject json) {
        if (DebugMode.DEBUG) Log.d(TAG, "getResultType, current result type: " + mCurrentResultType);
        // a null object means binary TTS stream data arrived
        if (json == null) {
            // Binary data is accepted only right after TTS_STREAM_STARTED or while already in
            // TTS_STREAM_DATA; e.g. STARTED followed by two binary frames returns DATA twice.
            // Anywhere else the state resets to UNKNOWN and onData(ByteString) drops the frame.
            if ((mCurrentResultType == DOWNLOAD_STATE_TTS_STREAM_STARTED) || (mCurrentResultType == DOWNLOAD_STATE_TTS_STREAM_DATA)) {
                mCurrentResultType = DOWNLOAD_STATE_TTS_STREAM_DATA;
            } else {
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
            }
            return mCurrentResultType;
        }

        // Checked before the switch so a nonzero err_code wins in every state; ERROR_MSG has no
        // case, so the next JSON message lands in the default branch and returns UNKNOWN without
        // being matched.
        if (errorMsg(json)) {
            mCurrentResultType = DOWNLOAD_STATE_ERROR_MSG;
            return mCurrentResultType;
        }

        switch (mCurrentResultType) {
            // From UNKNOWN only a channel open, a transcription start or a text query is accepted;
            // a TranscriptionResultChanged message here, for instance, returns UNKNOWN again.
            case DOWNLOAD_STATE_UNKNOWN:
                if (voiceChannelOpened(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_CHANNEL_OPENED;
                    return mCurrentResultType;
                } else if (voiceTranscriptionStarted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_STARTED;
                    return mCurrentResultType;
                } else if (textQueryResult(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_TEXT_QUERY;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // After a channel opens or a transcription completes, a new turn may begin either by
            // voice (transcription start) or by text query.
            case DOWNLOAD_STATE_CHANNEL_OPENED:
            case DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED:
                if (voiceTranscriptionStarted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_STARTED;
                    return mCurrentResultType;
                } else if (textQueryResult(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_TEXT_QUERY;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // The four successors test distinct state strings, and the two SentenceEnd checks
            // split on bot_id, so at most one branch can match a given message and their order
            // does not change the result.
            case DOWNLOAD_STATE_TRANSCRIPTION_STARTED:
                if (voiceTranscriptionResultChanged(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return mCurrentResultType;
                } else if (voiceSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return mCurrentResultType;
                } else if (nluSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_SENTENCE_END;
                    return mCurrentResultType;
                } else if (voiceTranscriptionCompleted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            case DOWNLOAD_STATE_VOICE_RESULT_CHANGED:
                if (voiceTranscriptionResultChanged(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return mCurrentResultType;
                } else if (voiceSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return mCurrentResultType;
                } else if (nluSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_SENTENCE_END;
                    return mCurrentResultType;
                } else if (voiceTranscriptionCompleted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // Same successors as VOICE_RESULT_CHANGED in a different order; since they exclude
            // each other, the order only affects which predicates are evaluated.
            case DOWNLOAD_STATE_VOICE_SENTENCE_END:
                if (voiceSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return mCurrentResultType;
                } else if (nluSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_SENTENCE_END;
                    return mCurrentResultType;
                } else if (voiceTranscriptionResultChanged(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return mCurrentResultType;
                } else if (voiceTranscriptionCompleted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // After an NLU result, a text query or the end of a TTS stream, a new voice turn,
            // another text query or a TTS stream start may follow; this is the only branch that
            // can enter TTS_STREAM_STARTED.
            case DOWNLOAD_STATE_NLU_SENTENCE_END:
            case DOWNLOAD_STATE_NLU_TEXT_QUERY:
            case DOWNLOAD_STATE_TTS_STREAM_END:
                if (voiceTranscriptionResultChanged(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return mCurrentResultType;
                } else if (voiceTranscriptionCompleted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED;
                    return mCurrentResultType;
                } else if (voiceSentenceEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return mCurrentResultType;
                } else if (ttsStreamStarted(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TTS_STREAM_STARTED;
                    return mCurrentResultType;
                } else if (textQueryResult(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_NLU_TEXT_QUERY;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // While audio chunks flow, only TtsStreamEnd is accepted; any other JSON message,
            // including a new transcription result, resets to UNKNOWN.
            case DOWNLOAD_STATE_TTS_STREAM_DATA:
                if (ttsStreamEnd(json)) {
                    mCurrentResultType = DOWNLOAD_STATE_TTS_STREAM_END;
                    return mCurrentResultType;
                } else {
                    mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                    return mCurrentResultType;
                }
            // Handles TTS_STREAM_STARTED and ERROR_MSG, which have no case, so a JSON message
            // arriving right after a stream start or an error returns UNKNOWN.
            default:
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return mCurrentResultType;
        }
    }

    /**
     * An absent or zero err_code means no error; any other value logs the whole message and
     * returns true. A non-numeric err_code makes getAsInt throw, which onData(String) catches.
     */
    public boolean errorMsg(JsonObject json) {
        JsonElement errCode = json.get("err_code");
        if (errCode == null) {
            return false;
        } else if (errCode.getAsInt() == 0) {
            return false;
        } else {
            Log.e(TAG, "error: " + json.toString());
            return true;
        }
    }

    /**
     * Maps each result type to a VoiceBotCallBackResult with a fixed numeric code and payload;
     * UNKNOWN, and TTS_STREAM_DATA which is dispatched from onData(ByteString) instead, reach the
     * default and are only logged.
     */
    public void wifiDispatch(int resultType, JsonObject json) {
        switch (resultType) {
            case DOWNLOAD_STATE_CHANNEL_OPENED:
                VoiceBotCallBackResult codeResult = new VoiceBotCallBackResult(5, 0);
                mDataDispatcher.addCallbackResult(codeResult);
                break;
            case DOWNLOAD_STATE_TRANSCRIPTION_STARTED:
                codeResult = new VoiceBotCallBackResult(100, 0);
                mDataDispatcher.addCallbackResult(codeResult);
                break;
            case DOWNLOAD_STATE_VOICE_RESULT_CHANGED:
                // A message without a "message" field makes get return null and throw here;
                // onData(String) catches it and no callback is queued.
                String in_word = json.get("message").getAsString();
                VoiceBotCallBackResult msgResult = new VoiceBotCallBackResult(104, in_word);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_VOICE_SENTENCE_END:
                if (DebugMode.DEBUG_TIME_STAMP) TransTimeStamp.getInstance().recordVbTimeStamp("asr_final_result_time_receive");
                in_word = json.get("message").getAsString();
                // An empty final sentence returns without queuing code 105, although the state has
                // already moved to VOICE_SENTENCE_END.
                if (TextUtils.isEmpty(in_word)) {
                    Log.e(TAG, "onData type DOWNLOAD_STATE_VOICE_SENTENCE_END message is empty");
                    return;
                }
                msgResult = new VoiceBotCallBackResult(105, in_word);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED:
                // The static nluFeatureOnly flag suppresses only the completion callback;
                // getResultType has still moved the state to TRANSCRIPTION_COMPLETED.
                if (VoiceBotDataThread.nluFeatureOnly) {
                    if (DebugMode.DEBUG) Log.d(TAG, "Ignore transcriptionCompleted callback for nluFeatureOnly!");
                } else {
                    codeResult = new VoiceBotCallBackResult(1, 0);
                    if (DebugMode.DEBUG_TIME_STAMP) TransTimeStamp.getInstance().recordVbTimeStamp("vb_nlu_result_time");
                    mDataDispatcher.addCallbackResult(codeResult);
                }
                break;
            case DOWNLOAD_STATE_NLU_SENTENCE_END:
                // NLU results hand the whole JSON object to the callback rather than an extracted
                // field.
                msgResult = new VoiceBotCallBackResult(106, json);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_NLU_TEXT_QUERY:
                if (DebugMode.DEBUG_TIME_STAMP) TransTimeStamp.getInstance().recordVbTimeStamp("text_query_nlu_result_time");
                msgResult = new VoiceBotCallBackResult(107, json);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_TTS_STREAM_STARTED:
                // Stream start and end carry a TTSStreamData without bytes, built with 0 and 2;
                // audio chunks from onData(ByteString) use 1 with the decoded bytes.
                TTSStreamData stream = new TTSStreamData(0, null);
                msgResult = new VoiceBotCallBackResult(108, stream);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_TTS_STREAM_END:
                stream = new TTSStreamData(2, null);
                msgResult = new VoiceBotCallBackResult(110, stream);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_ERROR_MSG:
                // A server-side error is reported as code 2 with 402, the same code 2 that onError
                // uses for transport error codes.
                VoiceBotCallBackResult errorCodeResult = new VoiceBotCallBackResult(2, 402);
                mDataDispatcher.addCallbackResult(errorCodeResult);
                break;
            default:
                Log.e(TAG, "onData unknown result type: " + resultType);
        }
    }

    /**
     * Compared with wifiDispatch, this only logs channel open, transcription start and partial
     * results, records no timestamps, and has no case for NLU_TEXT_QUERY, so a text query result
     * falls to the default and is logged as unknown.
     */
    public void fusedDispatch(int resultType, JsonObject json) {
        switch (resultType) {
            case DOWNLOAD_STATE_CHANNEL_OPENED:
                if (DebugMode.DEBUG) Log.d(TAG, "fusedDispatch DOWNLOAD_STATE_CHANNEL_OPENED");
                break;
            case DOWNLOAD_STATE_TRANSCRIPTION_STARTED:
                if (DebugMode.DEBUG) Log.d(TAG, "fusedDispatch DOWNLOAD_STATE_TRANSCRIPTION_STARTED");
                break;
            case DOWNLOAD_STATE_VOICE_RESULT_CHANGED:
                if (DebugMode.DEBUG) Log.d(TAG, "fusedDispatch DOWNLOAD_STATE_VOICE_RESULT_CHANGED");
                break;
            case DOWNLOAD_STATE_VOICE_SENTENCE_END:
                String in_word = json.get("message").getAsString();
                if (TextUtils.isEmpty(in_word)) {
                    Log.e(TAG, "fusedDispatch, onData type DOWNLOAD_STATE_VOICE_SENTENCE_END message is empty");
                    return;
                }
                VoiceBotCallBackResult msgResult = new VoiceBotCallBackResult(105, in_word);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_TRANSCRIPTION_COMPLETED:
                if (VoiceBotDataThread.nluFeatureOnly) {
                    if (DebugMode.DEBUG) Log.d(TAG, "Ignore transcriptionCompleted callback for nluFeatureOnly!");
                } else {
                    VoiceBotCallBackResult codeResult = new VoiceBotCallBackResult(1, 0);
                    mDataDispatcher.addCallbackResult(codeResult);
                }
                break;
            case DOWNLOAD_STATE_NLU_SENTENCE_END:
                msgResult = new VoiceBotCallBackResult(106, json);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_ERROR_MSG:
                VoiceBotCallBackResult errorCodeResult = new VoiceBotCallBackResult(2, 402);
                mDataDispatcher.addCallbackResult(errorCodeResult);
                break;
            case DOWNLOAD_STATE_TTS_STREAM_STARTED:
                TTSStreamData stream = new TTSStreamData(0, null);
                msgResult = new VoiceBotCallBackResult(108, stream);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            case DOWNLOAD_STATE_TTS_STREAM_END:
                stream = new TTSStreamData(2, null);
                msgResult = new VoiceBotCallBackResult(110, stream);
                mDataDispatcher.addCallbackResult(msgResult);
                break;
            default:
                Log.e(TAG, "fusedDispatch, onData unknown result type: " + resultType);
        }
    }

    @Override
    public void onData(String jsonString) {
        // A null string skips all processing but still reaches the closing debug log.
        if (jsonString != null) {
            try {
                JsonObject json = JsonParser.parseString(jsonString).getAsJsonObject();
                // Messages without sess_id pass; only a sess_id that differs from the dispatcher's
                // current id is dropped, and this happens before classification so stale messages
                // never advance the state.
                JsonElement sessID = json.get("sess_id");
                String sessionID = mDataDispatcher.getSessionID();
                if (null != sessID && !(sessID.getAsString().equals(sessionID))) {
                    // check if the response belongs to current session
                    Log.w(TAG, "current session id: " + sessionID);
                    Log.w(TAG, "sess_id not current session id: " + sessID.getAsString());
                    return;
                }
                JsonElement state = json.get("state");
                // A DeleteCctrlSession notice is logged and returned early, leaving
                // mCurrentResultType unchanged.
                if (null != state
                        && "DeleteCctrlSession".equals(state.getAsString())) {
                    JsonElement errCode = json.get("err_code");
                    JsonElement errMsg = json.get("err_msg");
                    Log.d(TAG, "onData deleteServerSession "
                            + " err_code: " + errCode + " err_msg: " + errMsg);
                    return;
                }
                int resultType = getResultType(json);
                int dispatchStrategy = mDataDispatcher.getDispatchStrategy();
                Log.d(TAG, "vbDsWs onData. state: " + state + ", result type:" + resultType + ", dispatchStrategy:" + dispatchStrategy);
                // Strategy 1 selects wifiDispatch; every other value goes to fusedDispatch.
                if (dispatchStrategy == 1) {
                    wifiDispatch(resultType, json);
                } else {
                    fusedDispatch(resultType, json);
                }
            } catch (Exception e) {
                // Any exception from parsing, classification or dispatch is printed and the frame
                // is dropped; if it is thrown during dispatch, the state has already advanced.
                e.printStackTrace();
            }
        }
        if (DebugMode.DEBUG) Log.d(TAG, "vbDsWs onData end.");
    }

    @Override
    public void onData(ByteString bytes) {
        byte[] data;
        if (mCurrentResultType == DOWNLOAD_STATE_TTS_STREAM_STARTED) {
            // remove wav header
            data = Base64.getDecoder().decode(bytes.base64());
            // A frame shorter than the header returns before getResultType, so the state stays
            // STARTED and the next frame is stripped as a first chunk again.
            if (data.length < 44) {
                Log.e(TAG, "TTS stream data shorter than wav header: " + data.length);
                return;
            }
            int stream_length = data.length - 44;
            byte[] stream_data = new byte[stream_length];
            System.arraycopy(data, 44, stream_data, 0, stream_length);
            data = stream_data;
        } else {
            data = Base64.getDecoder().decode(bytes.base64());
        }

        if (data == null) {
            Log.e(TAG, "TTS stream return null stream data.");
            return;
        }
        // Runs after decoding; outside a stream it returns UNKNOWN, which also resets the stored
        // state, and the chunk is discarded.
        int resultType = getResultType(null);
        if (resultType == DOWNLOAD_STATE_TTS_STREAM_DATA) {
            TTSStreamData stream = new TTSStreamData(1, data);
            VoiceBotCallBackResult msgResult = new VoiceBotCallBackResult(109, stream);
            mDataDispatcher.addCallbackResult(msgResult);
        }
    }

    @Override
    public void onError(int errCode) {
        // Resetting first means the next message is classified from UNKNOWN; the transport error
        // code is forwarded with code 2.
        mCurrentResultType = VoiceBotDownstreamWebSocket.DOWNLOAD_STATE_UNKNOWN;
        VoiceBotCallBackResult codeResult = new VoiceBotCallBackResult(2, errCode);
        mDataDispatcher.addCallbackResult(codeResult);
    }

    /**
     * Resets the classifier so a new session starts from UNKNOWN; returns 0.
     */
    public int startSession() {
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        return 0;
    }

    /**
     * Also resets the classifier to UNKNOWN and returns 0.
     */
    public int destroySession() {
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        return 0;
    }

    /**
     * Returns 0 and leaves mCurrentResultType as it is, unlike startSession and destroySession.
     */
    public int stopSession() {
        return 0;
    }
}
