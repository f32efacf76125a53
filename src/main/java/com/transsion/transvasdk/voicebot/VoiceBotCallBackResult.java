/*
 * Carries one voice-bot event to the app as a type code from the constants below plus at most one
 * payload. The constructor overload picks the payload: a generic object, a parsed JSON reply,
 * recognized text, an error code with an optional reason, or raw audio with its WAV header cut
 * off. The error and reason fields are inherited from CallBackResult.
 */
package com.transsion.transvasdk.voicebot;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.CallBackResult;

public class VoiceBotCallBackResult extends CallBackResult {
    /**
     * Type codes passed to the superclass; the HTTP upstream queues 106 with the parsed NLU reply.
     */
    public static final int CB_VB_ASR_BEGIN = 100;
    public static final int CB_VB_ASR_END = 101;
    public static final int CB_VB_NLU_BEGIN = 102;
    public static final int CB_VB_NLU_END = 103;
    public static final int CB_VB_RESULT_VOICE_CHANGED = 104;
    public static final int CB_VB_RESULT_VOICE_CONFIRMED = 105;
    public static final int CB_VB_RESULT_NLU_CONFIRMED = 106;
    public static final int CB_VB_RESULT_NLU_TEXT_QUERY = 107;
    public static final int CB_VB_RESULT_TTS_STREAM_STARTED = 108;
    public static final int CB_VB_RESULT_TTS_STREAM_DATA = 109;
    public static final int CB_VB_RESULT_TTS_STREAM_END = 110;
    public static final int CB_VB_PLAY_VOICE_END = 111;
    public static final int CB_VB_ASR_MODEL_CHANGED = 112;
    public static final int CB_VB_ASR_MODEL_CUTOFF = 113;
    public static final int CB_VB_ASR_MODEL_END = 114;
    public static final int CB_VB_ASR_AUDIO_RANGE = 115;

    /**
     * Size in bytes of a canonical PCM WAV header, which the byte[] constructor skips.
     */
    public static final int WAV_HEADER_INDEX = 44;

    public Object data;
    public JsonObject jsonObject;
    public String voiceText;
    public byte[] pcm;


    /**
     * Java picks the most specific overload, so String, JsonObject, byte[] and int arguments go to
     * their own constructors and this one takes other objects. A bare null second argument is
     * ambiguous and does not compile.
     */
    public VoiceBotCallBackResult(int type, Object data) {
        super(type);
        this.jsonObject = null;
        this.voiceText = null;
        this.error = 0;
        this.data = data;
    }

    public VoiceBotCallBackResult(int type, JsonObject jsonObject) {
        super(type);
        this.jsonObject = jsonObject;
        this.voiceText = null;
        this.error = 0;
    }

    public VoiceBotCallBackResult(int type, String voiceText) {
        super(type);
        this.voiceText = voiceText;
        this.error = 0;
        this.jsonObject = null;
    }

    /**
     * Used for error results, such as the (2, 19) results queued by the HTTP upstream.
     */
    public VoiceBotCallBackResult(int type, int error) {
        super(type);
        this.error = error;
        this.voiceText = null;
        this.jsonObject = null;
    }

    /**
     * The data must hold at least the 44 header bytes; a shorter array gives a negative length and
     * NegativeArraySizeException. A 100-byte buffer yields 56 PCM bytes, and the data field stays
     * null.
     */
    public VoiceBotCallBackResult(int type, byte[] data) {
        super(type);
        this.jsonObject = null;
        this.voiceText = null;
        this.error = 0;
        int length;
        if (data != null) {
            // strip the WAV header, keep only the PCM samples
            length = data.length - WAV_HEADER_INDEX;
            this.pcm = new byte[length];
            System.arraycopy(data, WAV_HEADER_INDEX, this.pcm, 0, length);
        } else {
            this.pcm = null;
        }
    }

    /**
     * Like the error constructor but also stores a text reason in the inherited reason field.
     */
    public VoiceBotCallBackResult(int type, int error, String reason) {
        super(type);
        this.error = error;
        this.voiceText = null;
        this.jsonObject = null;
        this.reason = reason;
    }
}
