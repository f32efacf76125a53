/*
 * Carries an int error code with the exception and puts the code in brackets at the front of the
 * message, so code 13 with message "x" reads "[13]x". A few codes are named as constants, but any
 * int is accepted.
 */
package com.transsion.dalnolix.qiwo.http;

import androidx.annotation.Nullable;

public class SDKInvokeException extends Exception implements StringResProvider {

    public static final int CODE_UNKNOWN = -1;

    public static final int CODE_BLUETOOTH_OFF = 9;
    public static final int CODE_DISCONNECTED = 13;
    public static final int CODE_CALLING_OTA_ERROR = 58;
    //正在运动中，不能进行该操作
    public static final int CODE_WORKOUT_ING = 50;

    /**
     * Public and final, so catch blocks can compare it with constants such as CODE_DISCONNECTED.
     */
    public final int code;

    public SDKInvokeException(int code) {
        super("[" + code + "]");
        this.code = code;
    }

    public SDKInvokeException(int code, String message) {
        super("[" + code + "]" + message);
        this.code = code;
    }

    public SDKInvokeException(int code, String message, Throwable cause) {
        super("[" + code + "]" + message, cause);
        this.code = code;
    }

    public SDKInvokeException(int code, Throwable cause) {
        super("[" + code + "]", cause);
        this.code = code;
    }

    @Nullable
    @Override
    public Integer getStringRes() {
        // Returns 1 whatever the code is.
        return 1;
    }
}
