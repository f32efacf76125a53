package com.lordanix.siflicore.error;

/**
 * Stand-in for the watch push SDK's exception: an error code with its message.
 */
public class SFException extends Exception {
    private final int code;

    public SFException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
