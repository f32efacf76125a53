package com.transsion.transvasdk.asr;

import com.transsion.transvasdk.CallBackResult;

/**
 * A result of a speech recognition session: a state change, an error, or recognised text
 * (type 100 while it changes, 101 once confirmed).
 */
public class ASRCallBackResult extends CallBackResult {
    public static final int CB_ASR_RESULT_CHANGED = 100;
    public static final int CB_ASR_RESULT_CONFIRMED = 101;

    public String text;

    public ASRCallBackResult(int type, int error) {
        super(type, error);
    }

    public ASRCallBackResult(int type, String text) {
        super(type);
        this.text = text;
    }
}
