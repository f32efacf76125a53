package com.transsion.transvasdk.tts;

import com.transsion.transvasdk.CallBackResult;

/**
 * A result of a speech synthesis session: a state change, an error, a stream piece (data) or the
 * range of the text being spoken (start, end).
 */
public class TTSCallBackResult extends CallBackResult {
    public Object data;
    public int start;
    public int end;

    public TTSCallBackResult(int type, int error) {
        super(type, error);
    }

    public TTSCallBackResult(int type, int error, String reason) {
        super(type, error);
        this.reason = reason;
    }

    public TTSCallBackResult(int type, Object data) {
        super(type);
        this.data = data;
    }
}
