package com.transsion.hubsdk.common.exception;

/**
 * Thrown by a hub SDK API that the phone's OS services do not support.
 */
public class TranThubIncompatibleException extends Exception {
    public TranThubIncompatibleException() {
        super();
    }

    public TranThubIncompatibleException(String message) {
        super(message);
    }
}
