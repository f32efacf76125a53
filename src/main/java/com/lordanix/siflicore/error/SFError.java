/*
 * Holds an error's numeric code, message, optional inner-error text and, for device-reported
 * errors, the device's own code; makeDevError builds that last kind, and toString adds the inner
 * error only when it is set.
 */
package com.lordanix.siflicore.error;

import java.io.Serializable;

public class SFError implements Serializable {
    private int code;
    /**
     * Set only by makeDevError; it stays 0 for errors built with either constructor.
     */
    private int deviceErrorCode;
    private String msg;
    private String innerError;

    public SFError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public SFError(int code, String msg, String innerError) {
        this.code = code;
        this.msg = msg;
        this.innerError = innerError;
    }

    /**
     * Example: makeDevError(5) gives code 16, message "Device Reponse Error Code:5" and
     * deviceErrorCode 5.
     */
    public static SFError makeDevError(int deviceError) {
        String msg = String.format("Device Reponse Error Code:%d", deviceError);
        // 16: device responded with an error code
        SFError error = new SFError(16, msg);
        error.deviceErrorCode = deviceError;
        return error;
    }

    public int getCode() {
        return code;
    }

    public int getDeviceErrorCode() {
        return deviceErrorCode;
    }

    public String getInnerError() {
        return innerError;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        if (innerError == null) {
            return "SFError code=" + code + ",msg=" + msg;
        } else {
            return "SFError code=" + code + ",msg=" + msg + ",innerError=" + innerError;
        }
    }
}
