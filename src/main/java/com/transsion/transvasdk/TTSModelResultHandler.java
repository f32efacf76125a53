package com.transsion.transvasdk;

import com.transsion.transvasdk.tts.TTSStreamData;

/**
 * Receives what a synthesiser (on the phone or on a server) produces for a text.
 */
public interface TTSModelResultHandler {
    void onStreamStart();

    void onStreamData(TTSStreamData data);

    void onStreamEnd();

    void onDone();

    /** The text that failed and the error code. */
    void onError(String text, int errorCode);

    void onErrorMidway(String text, int errorCode);
}
