/*
 * Routes TTS sessions and text by dispatch strategy. For session calls, strategies 1 and 2 go to a
 * fused dispatch thread and all others go to a model dispatcher. Text reaches the model dispatcher
 * only for strategy 0. Every added callback passes through a TTSCallbackState before it enters the
 * result queue, so the queue sees only the filtered, possibly expanded sequence. initInternal
 * creates the filter and both dispatchers, and deInitInternal releases them.
 */
package com.transsion.transvasdk.tts;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.ArrayList;

public class TTSDispatcher extends Dispatcher {
    public static final String TAG = "VASports-" + "TTSDispatcher";
    private TTSModelDispatcher mTTTSModelDispatcher;
    private TTSFusedDataDispatchThread mFusedDispatchThread;
    private TTSCallbackState ttsCallBackState;

    public TTSDispatcher(Context context, DataThread dataThread) {
        super(context, dataThread);
    }

    @Override
    public void initInternal() {
        // The filter is bound to the same data thread whose nonStopMode and session state it
        // reads.
        ttsCallBackState = new TTSCallbackState(mDataThread);
        mFusedDispatchThread= new TTSFusedDataDispatchThread(this);
        mFusedDispatchThread.init();
        mTTTSModelDispatcher = new TTSModelDispatcher(this);
        mTTTSModelDispatcher.init();
    }

    @Override
    public void deInitInternal() {
        mTTTSModelDispatcher.deInit();
        mTTTSModelDispatcher = null;
        mFusedDispatchThread.deInit();
        mFusedDispatchThread = null;
        ttsCallBackState.reset();
        ttsCallBackState = null;
    }

    @Override
    public int startSessionInternal() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "startSessionInternal, dispatchStrategy:" + dispatchStrategy);
        }
        // Resetting the filter on each start makes a new session wait for its own begin callback.
        ttsCallBackState.reset();
        // strategies 1 and 2 go through the fused dispatch thread, all others through the model dispatcher
        if (dispatchStrategy == 1
                || dispatchStrategy == 2) {
            return mFusedDispatchThread.startSession();
        }
        return mTTTSModelDispatcher.startSession();
    }

    @Override
    public int stopSessionInternal () {
        if (dispatchStrategy == 1
                || dispatchStrategy == 2) {
            return mFusedDispatchThread.stopSession();
        }
        return mTTTSModelDispatcher.stopSession();
    }

    @Override
    public int destroySessionInternal() {
        if (dispatchStrategy == 1
                || dispatchStrategy == 2) {
            return mFusedDispatchThread.destroySession();
        }
        return mTTTSModelDispatcher.destroySession();
    }

    @Override
    public void addCallbackResultInternal(CallBackResult callBackResult) {
        if (DebugMode.DEBUG_TTS) {
            Log.d(TAG, "addCallbackResultInternal add cb result, state: " + mState);
        }
        // Null means the session has already ended and the callback is dropped; an empty list also
        // drops it.
        ArrayList<TTSCallBackResult> callbackList = ttsCallBackState.getCallBackList((TTSCallBackResult)callBackResult);
        if (callbackList == null) {
            Log.d(TAG, "addCallbackResultInternal, getCallbackList returns null");
            return;
        }
        for (TTSCallBackResult cbResult : callbackList) {
            if (DebugMode.DEBUG_TTS) {
                Log.d(TAG, "add callback, type:" + cbResult.type);
            }
            // Callbacks are added in list order, so synthetic stop, destroy and end callbacks keep
            // their place around the callback that caused them.
            resultQueue.add(cbResult);
        }
    }

    @Override
    public boolean sendData(String data) {
        if (dispatchStrategy == 1
                || dispatchStrategy == 2) {
            // For any strategy other than 0, 1 or 2, the text is not sent, yet true is still
            // returned.
            mFusedDispatchThread.sendText(data);
        } else if (dispatchStrategy == 0) {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "use offline tts.");
            }
            mTTTSModelDispatcher.sendData(data);
        }
        return true;
    }

    @Override
    public boolean sendData(byte[] data) {
        // Raw byte input is not accepted here.
        return false;
    }

    public boolean getDataThreadNonStop() {
        return ((TTSDataThread)mDataThread).nonStopMode;
    }

    public void stopPlay() {}
}
