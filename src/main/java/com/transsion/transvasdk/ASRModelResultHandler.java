package com.transsion.transvasdk;

/**
 * Receives what a speech recogniser produces: text with its result type, or an error code.
 */
public interface ASRModelResultHandler {
    void onAsrData(String data, int type);

    void onAsrError(int code);
}
