/*
 * Carries one callback event from a session: a type code, an error code, a reason string and a
 * manual flag. All four are public and mutable, so producers can set reason or manual after
 * construction.
 */
package com.transsion.transvasdk;

public class CallBackResult {

    public static final int CB_CHANNEL_OPENED = 5;
    public static final int CB_RESULT_BEGIN = 0;
    public static final int CB_RESULT_END = 1;
    public static final int CB_RESULT_ERROR = 2;
    public static final int CB_RESULT_SESSION_DESTROY = 4;
    public static final int CB_RESULT_SESSION_STOP = 3;
    /**
     * Values for the reason field; both constructors start it at REASON_UNKNOWN.
     */
    public static final String REASON_DESTROY = "destroy";
    public static final String REASON_ERROR = "error";
    public static final String REASON_EXCEED_RECORD_TIME = "exceed_record_time";
    public static final String REASON_NETWORK_TIMEOUT = "net_timeout";
    public static final String REASON_STOP = "stop";
    public static final String REASON_UNKNOWN = "unknown";
    public static final String REASON_VAD = "vad";
    public static final String REASON_VAD_BEGIN = "begin_vad";
    public static final String REASON_VAD_END = "end_vad";
    public int type;
    public int error;
    public boolean manual;
    public String reason;

    public CallBackResult(int type) {
        this.manual = false;
        this.type = type;
        error = 0;
        reason = REASON_UNKNOWN;
    }

    /**
     * Same defaults as the one-argument constructor, except that error takes the given code
     * instead of 0.
     */
    public CallBackResult(int type, int error){
        this.manual = false;
        this.type = type;
        this.error = error;
        reason = REASON_UNKNOWN;
    }

    /**
     * Prints only type; error, reason and manual are left out.
     */
    public String toString() {
        return "CallBackResult{" +
                "type=" + type +
                '}';
    }
}
