package com.transsion.transvasdk.tts;

import com.transsion.transvasdk.TTSModelResultHandler;

/**
 * The offline dispatch of the TTS dispatcher (strategy 0): texts go straight to the on-device
 * synthesiser, and what it produces is queued as TTS callbacks.
 */
public class TTSModelDispatcher implements TTSModelResultHandler {
    private final TTSDispatcher mDispatcher;
    private TTSModelThread mModelThread;

    public TTSModelDispatcher(TTSDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public void init() {
        mModelThread = TTSModelThread.getInstance();
    }

    public void deInit() {
        mModelThread.cleanQueue();
    }

    public int startSession() {
        return 0;
    }

    public int stopSession() {
        return 0;
    }

    public int destroySession() {
        mModelThread.cleanQueue();
        return 0;
    }

    public void sendData(String text) {
        mModelThread.addText(text, this);
    }

    @Override
    public void onStreamStart() {
        mDispatcher.addCallbackResult(new TTSCallBackResult(104, new TTSStreamData(TTSStreamData.TYPE_START, null, false)));
    }

    @Override
    public void onStreamData(TTSStreamData data) {
        mDispatcher.addCallbackResult(new TTSCallBackResult(105, data));
    }

    @Override
    public void onStreamEnd() {
        mDispatcher.addCallbackResult(new TTSCallBackResult(106, new TTSStreamData(TTSStreamData.TYPE_END, null, false)));
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onError(String text, int errorCode) {
        mDispatcher.addCallbackResult(new TTSCallBackResult(2, errorCode));
    }

    @Override
    public void onErrorMidway(String text, int errorCode) {
        mDispatcher.addCallbackResult(new TTSCallBackResult(2, errorCode));
    }
}
