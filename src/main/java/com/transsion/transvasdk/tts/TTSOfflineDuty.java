/*
 * Offline link in the TTS duty chain. When bit 0 of the dispatch priority is set and the SDK mode
 * is not SDK_ONLINE, it queues text on the shared TTSModelThread and relays that thread's start,
 * data and end events to the dispatcher as callback results. Otherwise it forwards the text to the
 * next element with code 34. The model thread calls back through the TTSModelResultHandler
 * methods: onDone ends the session and frees the dispatch thread, while onError forwards the text
 * down the chain. initInternal must run before any session call.
 */
package com.transsion.transvasdk.tts;

import android.util.Log;

import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.DutyChainElement;
import com.transsion.transvasdk.TTSModelResultHandler;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.Utils;
import com.transsion.transvasdk.utils.VaSdkMode;

/**
 * TTS离线链条节点，实现离线通路中TTS的功能。
 */
public class TTSOfflineDuty extends DutyChainElement implements TTSModelResultHandler {
    /**
     * Shared instance fetched in initInternal; it is null before that, so sendDataInternal and
     * destroySessionInternal depend on init having run.
     */
    private TTSModelThread mTTSModelThread;

    public TTSOfflineDuty(DutyChainElement next, Dispatcher dispatcher, Thread thread) {
        super(next, dispatcher, thread);
        TAG = TAG + "TTSOffline";
    }

    @Override
    public void cleanUpInternal() {
        TTSCallBackResult callBackResult = new TTSCallBackResult(110, 0);
        mDispatcher.addCallbackResult(callBackResult);
    }

    @Override
    public void configValidityInternal() {
        int priority = Utils.getTTSDispatchPriority(mDispatcher.getContext());
        // Bit 0 enables offline synthesis; for example, priority 3 (binary 11) makes mValid true,
        // while priority 2 (binary 10) makes it false.
        if ((priority & 1) != 1) {
            mValid = false;
        } else {
            mValid = true;
        }
    }

    @Override
    public boolean deInitInternal() {
        return true;
    }

    @Override
    public void destroySessionInternal() {
        mTTSModelThread.cleanQueue();
    }

    @Override
    public void sendDataInternal(String str, int errorCode) {
        // This object is passed as the result handler, so results arrive through the on* callbacks
        // below.
        if (mValid && TransVASDK.getVaSdkMode() != VaSdkMode.SDK_ONLINE) {
            Log.d(TAG, "TTS local ring send to ttsmodelthread");
            startSession();
            mTTSModelThread.addText(str, this);
        } else { // not valid
            Log.d(TAG, "Current language: " + Utils.getLanguageAbbr() + ", do not support offline, goto next duty ring.");
            // Clearing mActivated first makes any later onErrorMidway a no-op. The incoming
            // errorCode is replaced by 34.
            mActivated = false;
            sendToNext(str, 34);
        }
    }

    @Override
    public void sendDataInternal(byte[] buffer, int errorCode) {
        Log.d(TAG, "TTS do not send data buffer, will send to end error process");
        mActivated = false;
        sendToNext(buffer, 34);
    }

    @Override
    public boolean dispatcherSessionStartedInternal() {
        // The thread given to the constructor must be a TTSFusedDataDispatchThread, or this cast
        // throws ClassCastException.
        return ((TTSFusedDataDispatchThread) mDispatchThread).getDisPatchThreadStatus();
    }

    @Override
    public void doneProcessNextRequestInternal() {
        destroySession();
        ((TTSFusedDataDispatchThread) mDispatchThread).doneProcessNextRequest();
    }

    @Override
    public boolean initInternal() {
        mTTSModelThread = TTSModelThread.getInstance();
        return true;
    }

    @Override
    public void onDone() {
        doneProcessNextRequestInternal();
        mActivated = false;
    }

    @Override
    public void onError(String newStr, int newErrorCode) {
        // Unlike onErrorMidway, this runs whether or not the element is active. It queues code
        // 110, deactivates the element and ends the session before handing the text on, unless
        // mEnd marks the last element.
        cleanUpInternal();
        mActivated = false;
        destroySession();
        if (mEnd) {
            Log.e(TAG, "end of chain.");
        } else {
            sendToNext(newStr, newErrorCode);
        }
    }

    @Override
    public void onErrorMidway(String newStr, int newErrorCode) {
        // Only the first midway error while active is passed on, and it skips straight to the
        // chain's end rather than to the next element.
        if (mActivated) {
            mActivated = false;
            sendToEnd(newStr, newErrorCode);
        }
    }

    @Override
    public void onStreamData(TTSStreamData data) {
        TTSCallBackResult resultCallback = new TTSCallBackResult(105, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    @Override
    public void onStreamEnd() {
        // The end marker carries 2 and no payload and is wrapped as code 106, just as the start
        // marker carries 0 under code 104.
        TTSStreamData data = new TTSStreamData(2, null, false);
        TTSCallBackResult resultCallback = new TTSCallBackResult(106, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    @Override
    public void onStreamStart() {
        TTSStreamData data = new TTSStreamData(0, null, false);
        TTSCallBackResult resultCallback = new TTSCallBackResult(104, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    @Override
    public void startSessionInternal() {
    }
    @Override
    public void stopSessionInternal() {
    }
}
