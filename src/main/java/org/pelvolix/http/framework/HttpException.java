package org.pelvolix.http.framework;

import android.util.Log;

/** A request that failed: no answer, or an answer whose status is not 2xx (code). */
public class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public void show() {
        Log.e("HttpException", "http error " + code + ": " + getMessage(), getCause());
    }
}
