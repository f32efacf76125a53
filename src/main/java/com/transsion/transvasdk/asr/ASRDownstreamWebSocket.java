/*
 * Turns text messages from the downstream recognition socket into ASRCallBackResult entries for
 * the owning DataDispatcher. Each JSON message's header.name is matched against the events allowed
 * next by a small state machine held in mCurrentResultType. The sequence is transcription start,
 * then repeated sentence begin, result changes and sentence end, then completion. Partial text is
 * reported as type 100, sentence-final text as 101, completion as type 1 and socket errors as type
 * 2 with the socket's code. startSession, destroySession and onError reset the machine to unknown,
 * and any message that does not fit the current state also resets it, so only a new
 * TranscriptionStarted restarts reporting.
 */
package com.transsion.transvasdk.asr;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.DownstreamWebSocketObserver;
import com.transsion.transvasdk.utils.DebugMode;

import okio.ByteString;

public class ASRDownstreamWebSocket implements DownstreamWebSocketObserver {
    public static final String TAG = "VASports-ASRDsWebSocket";

    private DataDispatcher mDataDispatcher;
    /**
     * Last recognised event; decides which header names getResultType accepts for the next
     * message.
     */
    private int mCurrentResultType;

    public static final String PARAM_HEADER = "header";
    public static final String PARAM_HEADER_NAME = "name";

    public static final String PARAM_PAYLOAD = "payload";
    public static final String PARAM_PAYLOAD_RESULT = "result";

    /**
     * Values shared by mCurrentResultType and the return of getResultType.
     */
    public static final int DOWNLOAD_STATE_UNKNOWN = 0;
    public static final int DOWNLOAD_STATE_VOICE_STARTED = 1;
    public static final int DOWNLOAD_STATE_VOICE_SENTENCE_BEGIN = 2;
    public static final int DOWNLOAD_STATE_VOICE_RESULT_CHANGED = 3;
    public static final int DOWNLOAD_STATE_VOICE_SENTENCE_END = 4;
    public static final int DOWNLOAD_STATE_VOICE_COMPLETED = 5;

    public ASRDownstreamWebSocket(DataDispatcher dataDispatcher) {
        mDataDispatcher = dataDispatcher;

    }

    /**
     * Binary frames carry nothing this class reads, so they are dropped.
     */
    @Override
    public void onData(ByteString byteString) {
        // do nothing for bytestring
    }

    @Override
    public void onData(String jsonStr) {
        if (jsonStr == null) {
            return;
        }
        try {
            // Parsing throws for malformed JSON or a non-object top level; the catch below logs it
            // and drops the message.
            JsonObject jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
            // getResultType also advances the state machine, so it must run exactly once per
            // message.
            int resultType = getResultType(jsonObject);
            if (DebugMode.DEBUG) {
                Log.d(TAG, "onData, result type: " + resultType);
            }
            if (resultType == DOWNLOAD_STATE_VOICE_STARTED) {
                Log.d(TAG, "asr started, type: " + resultType);
            } else if (resultType == DOWNLOAD_STATE_VOICE_SENTENCE_BEGIN) {
                // Sentence begin and result changed both report the current partial text as type
                // 100. The text comes from payload.result and is null when the message has no
                // payload.
                String result = getASRResult(jsonObject);
                ASRCallBackResult callBackResult = new ASRCallBackResult(100, result);
                mDataDispatcher.addCallbackResult(callBackResult);
            } else if (resultType == DOWNLOAD_STATE_VOICE_RESULT_CHANGED) {
                String result = getASRResult(jsonObject);
                ASRCallBackResult callBackResult = new ASRCallBackResult(100, result);
                mDataDispatcher.addCallbackResult(callBackResult);
            } else if (resultType == DOWNLOAD_STATE_VOICE_SENTENCE_END) {
                // callback sentence end
                String result = getASRResult(jsonObject);
                // A sentence end reports the finished sentence as type 101.
                ASRCallBackResult callBackResult = new ASRCallBackResult(101, result);
                mDataDispatcher.addCallbackResult(callBackResult);
            } else if (resultType == DOWNLOAD_STATE_VOICE_COMPLETED) {
                // Completion carries no text, so it is sent as type 1 with code 0.
                ASRCallBackResult callBackResult = new ASRCallBackResult(1, 0);
                mDataDispatcher.addCallbackResult(callBackResult);
            } else {
                // Messages that arrive out of order also land here, after getResultType has
                // already reset the state to unknown.
                Log.e(TAG, "onData, unknown result type: " + resultType);
            }
        } catch(Exception e) {
            // Any exception, including a missing header name or payload result, is swallowed here.
            // A state already set by getResultType before the throw stays, even though no result
            // is queued.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errorCode) {
        // An error abandons the current transcription, so reporting resumes only after the next
        // TranscriptionStarted.
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        ASRCallBackResult callBackResult = new ASRCallBackResult(2, errorCode);
        mDataDispatcher.addCallbackResult(callBackResult);
    }

    /**
     * Both destroySession and startSession return to unknown, so a new stream must begin with
     * TranscriptionStarted; the return value is always 0.
     */
    public int destroySession() {
        // reset voice result type
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        return 0;
    }

    /**
     * Returns payload.result as a string, or null when there is no payload. A payload without
     * result, or a non-object payload, throws, and onData catches it.
     */
    public String getASRResult(JsonObject jsonObject) {
        JsonElement payloadElement = jsonObject.get(PARAM_PAYLOAD);
        if (payloadElement != null) {
            JsonObject payloadObj = payloadElement.getAsJsonObject();
            if (payloadObj != null) {
                JsonElement resultElement = payloadObj.get(PARAM_PAYLOAD_RESULT);
                return resultElement.getAsString();
            }
        }
        return null;
    }

    /**
     * Chooses the event for this message from the current state, checking header names in a fixed
     * order, and stores it as the new state. Example: after SentenceBegin, a
     * TranscriptionResultChanged gives 3, another one keeps 3, and then SentenceEnd gives 4. A
     * TranscriptionCompleted directly after SentenceBegin is not accepted and returns 0.
     */
    public int getResultType(JsonObject jsonObject) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "getResultType, current result type: " + mCurrentResultType);
        }
        switch (mCurrentResultType) {
            // After a start or a sentence end, a new sentence, completion or another sentence end
            // is accepted.
            case DOWNLOAD_STATE_VOICE_STARTED:
            case DOWNLOAD_STATE_VOICE_SENTENCE_END:
                if (voiceSentenceBegin(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_BEGIN;
                    return DOWNLOAD_STATE_VOICE_SENTENCE_BEGIN;
                }
                if (voiceTranscriptionCompleted(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_COMPLETED;
                    return DOWNLOAD_STATE_VOICE_COMPLETED;
                }
                if (voiceSentenceEnd(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return DOWNLOAD_STATE_VOICE_SENTENCE_END;
                }
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return DOWNLOAD_STATE_UNKNOWN;
            // Inside a freshly begun sentence, only a result change or the sentence end is
            // accepted.
            case DOWNLOAD_STATE_VOICE_SENTENCE_BEGIN:
                if (voiceSentenceResultChanged(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                }
                if (voiceSentenceEnd(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return DOWNLOAD_STATE_VOICE_SENTENCE_END;
                }
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return DOWNLOAD_STATE_UNKNOWN;
            // Repeated result changes stay in this state; the sentence may also end, or the
            // transcription may complete directly.
            case DOWNLOAD_STATE_VOICE_RESULT_CHANGED:
                if (voiceSentenceResultChanged(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                    return DOWNLOAD_STATE_VOICE_RESULT_CHANGED;
                }
                if (voiceSentenceEnd(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_SENTENCE_END;
                    return DOWNLOAD_STATE_VOICE_SENTENCE_END;
                }
                if (voiceTranscriptionCompleted(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_COMPLETED;
                    return DOWNLOAD_STATE_VOICE_COMPLETED;
                }
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return DOWNLOAD_STATE_UNKNOWN;
            // Between transcriptions only TranscriptionStarted is accepted; anything else leaves
            // the state unknown.
            case DOWNLOAD_STATE_UNKNOWN:
            case DOWNLOAD_STATE_VOICE_COMPLETED:
                if (voiceTranscriptionStarted(jsonObject)) {
                    mCurrentResultType = DOWNLOAD_STATE_VOICE_STARTED;
                    return DOWNLOAD_STATE_VOICE_STARTED;
                }
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return DOWNLOAD_STATE_UNKNOWN;
            default:
                mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
                return DOWNLOAD_STATE_UNKNOWN;
        }
    }

    public int startSession() {
        // reset voice result type
        mCurrentResultType = DOWNLOAD_STATE_UNKNOWN;
        return 0;
    }

    /**
     * Stopping leaves mCurrentResultType as it is; only start, destroy and errors reset it.
     */
    public int stopSession() {
        // ignore, so do nothing
        return 0;
    }

    /**
     * Checks a top-level state field rather than header.name; getResultType does not consult this
     * check.
     */
    public boolean voiceChannelOpened(JsonObject jsonObject) {
        JsonElement stateElement = jsonObject.get("state");
        if (stateElement != null) {
            String state = stateElement.getAsString();
            if ("ChannelOpened".equals(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each header check reads header.name and compares it with one event name. A message with no
     * header returns false, but a header without name throws from getAsString, and a non-object
     * header throws from getAsJsonObject.
     */
    public boolean voiceSentenceBegin(JsonObject jsonObject) {
        JsonElement headerElement = jsonObject.get(PARAM_HEADER);
        if (headerElement != null) {
            JsonObject header = headerElement.getAsJsonObject();
            if (header != null) {
                JsonElement nameElement = header.get(PARAM_HEADER_NAME);
                String nameStr = nameElement.getAsString();
                if ("SentenceBegin".equals(nameStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean voiceSentenceEnd(JsonObject jsonObject) {
        JsonElement headerElement = jsonObject.get(PARAM_HEADER);
        if (headerElement != null) {
            JsonObject header = headerElement.getAsJsonObject();
            if (header != null) {
                JsonElement nameElement = header.get(PARAM_HEADER_NAME);
                String nameStr = nameElement.getAsString();
                if ("SentenceEnd".equals(nameStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean voiceSentenceResultChanged(JsonObject jsonObject) {
        JsonElement headerElement = jsonObject.get(PARAM_HEADER);
        if (headerElement != null) {
            JsonObject header = headerElement.getAsJsonObject();
            if (header != null) {
                JsonElement nameElement = header.get(PARAM_HEADER_NAME);
                String nameStr = nameElement.getAsString();
                if ("TranscriptionResultChanged".equals(nameStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepted right after a start, a sentence end or a result change, but not directly after a
     * sentence begin.
     */
    public boolean voiceTranscriptionCompleted(JsonObject jsonObject) {
        JsonElement headerElement = jsonObject.get(PARAM_HEADER);
        if (headerElement != null) {
            JsonObject header = headerElement.getAsJsonObject();
            if (header != null) {
                JsonElement nameElement = header.get(PARAM_HEADER_NAME);
                String nameStr = nameElement.getAsString();
                if ("TranscriptionCompleted".equals(nameStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This is the only check consulted from the unknown and completed states.
     */
    public boolean voiceTranscriptionStarted(JsonObject jsonObject) {
        JsonElement headerElement = jsonObject.get(PARAM_HEADER);
        if (headerElement != null) {
            JsonObject header = headerElement.getAsJsonObject();
            if (header != null) {
                JsonElement nameElement = header.get(PARAM_HEADER_NAME);
                String nameStr = nameElement.getAsString();
                if ("TranscriptionStarted".equals(nameStr)) {
                    return true;
                }
            }
        }
        return false;
    }
}
