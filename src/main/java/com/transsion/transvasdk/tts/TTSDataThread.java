/*
 * Runs the TTS side of a session. init builds a TTSDispatcher and a TTSPlayThread that takes it.
 * Session start, stop and destroy drive the player and post begin or end callbacks into the
 * dispatcher. handleCallBackResult turns dispatched callbacks into listener calls, player actions
 * and feature stop or destroy requests. upLoadData saves text on the TTSSession and sends it to
 * the dispatcher. A timeout runnable on the shared VAHandler posts a network error (36) unless the
 * dispatch strategy is 0, and downstream frames re-arm or cancel it.
 */
package com.transsion.transvasdk.tts;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.VAHandler;

public class TTSDataThread extends DataThread<String> {
    private TTSPlayThread mAudioPlayer;
    private Context mContext;
    /**
     * The pending timeout task; at most one is posted, because arming again removes the previous
     * one first.
     */
    private Runnable mNetworkTimeoutRunnable;
    /**
     * Read by TTSCallbackState and TTSDispatcher; it keeps the session open across texts, and
     * after init only setNonStopMode can set it true.
     */
    public boolean nonStopMode = false;

    public TTSDataThread(Context context, TransSpeechSynthesizer ttSsynthesizer){
        super("TTS");
        mContext = context;
        this.setVASDKFeatureInstance(ttSsynthesizer);
    }

    @Override
    public void init(){
        super.init();
        // The dispatcher is created first because the player is constructed from it.
        TTSDispatcher ttsDispatcher = new TTSDispatcher(mContext, this);
        this.setDispatcher(ttsDispatcher);
        mDispatcher.init();
        mAudioPlayer = new TTSPlayThread(ttsDispatcher);
        mAudioPlayer.init();
        nonStopMode = false;
    }

    @Override
    public void deInit() {
        super.deInit();
        mDispatcher.deInit();
        mAudioPlayer.deInit();
        mAudioPlayer = null;
        mDispatcher = null;
    }

    @Override
    public int startSessionInternal(){
        // The player is started before the begin callback (type 0) is queued.
        mAudioPlayer.startSession();
        TTSCallBackResult startResult = new TTSCallBackResult(0, 0);
        mDispatcher.addCallbackResult(startResult);
        return 0;
    }

    @Override
    public int stopSessionInternal(){
        // Only in non-stop mode does stopping queue an end callback here; the filter forwards it
        // without marking the session ended.
        if (nonStopMode) {
            CallBackResult callBackResult = new TTSCallBackResult(1, 0);
            mDispatcher.addCallbackResult(callBackResult);
        }
        mAudioPlayer.stopSession();
        return 0;
    }

    @Override
    public int destroySessionInternal(){
        mAudioPlayer.destroySession();
        // Queues an end with reason "destroy" and resets nonStopMode, so the next session starts
        // in normal mode.
        TTSCallBackResult callBackResult = new TTSCallBackResult(1, 0, "destroy");
        mDispatcher.addCallbackResult(callBackResult);
        nonStopMode = false;
        return 0;
    }

    @Override
    public void handleCallBackResult(CallBackResult callBackResults) {
        // Most listener calls are gated on the feature's running flag, so once an end clears that
        // flag, later play, range and error callbacks are dropped. Begin sets the flag only when a
        // session exists.
        TTSCallBackResult callBackResult = (TTSCallBackResult)callBackResults;
        if (DebugMode.DEBUG_TTS) {
            Log.d(TAG, "handleCallBackResult type:" + callBackResult.type + ", ft running:" + mVASDKFeature.isFeatureRunning());
        }
        if (callBackResult.type == 0) {
            if (mSession != null) {
                mListener.onBegin(mSession.getSessionID());
                mVASDKFeature.setFeatureRunningState(true);
            }
        }  else if (callBackResult.type == 1) {
            if (mVASDKFeature.isFeatureRunning()) {
                mVASDKFeature.setFeatureRunningState(false);
                mListener.onEnd(callBackResult.reason);
            }
            // Outside non-stop mode the result queue is cleared after an end, discarding any
            // callbacks still queued behind it.
            if (!nonStopMode) {
                mDispatcher.clearResultQueue();
            }
        } else if (callBackResult.type == 102) {
            if (mVASDKFeature.isFeatureRunning()) {
                ((TransSynthesizerListener) mListener).onPlay();
            }
        } else if (callBackResult.type == 107) {
            if (mVASDKFeature.isFeatureRunning()) {
                ((TransSynthesizerListener) mListener).onRangeStart(mSession.getSessionID(), callBackResult.start, callBackResult.end);
            }
        } else if (callBackResult.type == 108) {
            if (mVASDKFeature.isFeatureRunning()) {
                ((TransSynthesizerListener) mListener).onPlayEnd();
            }
        } else if (callBackResult.type == 109) {
            if (mVASDKFeature.isFeatureRunning()) {
                ((TransSynthesizerListener) mListener).onSynthesizeDone();
            }
        } else if (callBackResult.type == 110) {
            // Type 110 only clears the player's cached audio and involves no listener.
            mAudioPlayer.clearCachedAudio();
        } else if (callBackResult.type == 2) {
            if (mVASDKFeature.isFeatureRunning()) {
                mListener.onError(callBackResult.error);
            }
        } else if (callBackResult.type == 4) {
            // Destroy and stop callbacks go back to the feature, so that its own destroy or stop
            // path runs.
            mVASDKFeature.destroySession();
        } else if (callBackResult.type == 3) {
            mVASDKFeature.stopSession();
        } else if (callBackResult.type == 104
                || callBackResult.type == 105
                || callBackResult.type == 106) {
            // audio stream callbacks: 105 carries audio data, 106 marks the end of synthesis
            if (callBackResult.type == 105 && mSession != null) {
                ((TTSSession)mSession).saveAudioBuffer(((TTSStreamData)callBackResult.data).data);
            }
            if (callBackResult.type == 106) {
                ((TransSynthesizerListener) mListener).onSynthesizeDone();
            }
            // Every stream frame, including the 106 end marker, goes to the player; only 105
            // frames are also copied into the session's audio buffer.
            mAudioPlayer.addTTSStreamDataAndPlay((TTSStreamData)callBackResult.data);
        } else {
            Log.d(TAG, "handleCallBackResult, unknown callback type:" + callBackResult.type);
        }
    }

    @Override
    public int upLoadData(String data) {
        // Text is accepted only while the session state is 1; otherwise it returns 314, or 303
        // when no TTS session is set.
        if (mThreadSessionState != 1) {
            Log.e(TAG, "fatal error, tts session state error");
            return 314;
        }
        TTSSession ttsSession = ((TTSSession)mSession);
        if (ttsSession == null) {
            Log.e(TAG, "fatal error, TTS session is null");
            return 303;
        }
        // The text is saved on the session before it is sent for synthesis.
        ttsSession.saveText(data);
        mDispatcher.sendData(data);
        return 0;
    }

    public void stopPlay() {
        TTSDispatcher ttsDispatcher = (TTSDispatcher)mDispatcher;
        // With third-party TTS configured, the dispatcher's stopPlay is used (empty in
        // TTSDispatcher); otherwise the player's.
        if (TransVASDK.getVAConfig().getUseThirdTTS()) {
            ttsDispatcher.stopPlay();
        } else {
            mAudioPlayer.stopPlay();
        }
    }

    public void sendTTSNetworkTimeoutRunnable() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "sendTTSNetworkTimeoutRunnable");
        }
        // In offline mode no timer is armed.
        if (isOffline()) {
            Log.d(TAG, "offline mode, ignore network time runnable");
            return;
        }
        if (mNetworkTimeoutRunnable != null) {
            removeTTSNetworkTimeoutRunnable();
        }
        mNetworkTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "network timeout, network error callback");
                TTSCallBackResult netWorkTimeOutResult = new TTSCallBackResult(2,
                        36,
                        "net_timeout");
                mDispatcher.addCallbackResult(netWorkTimeOutResult);
                mNetworkTimeoutRunnable = null;
            }
        };
        // The configured timeout is in seconds and is converted to milliseconds, so 5 gives a 5000
        // ms delay. On firing, the runnable clears its own reference.
        VAHandler.getInstance().getHandler().postDelayed(mNetworkTimeoutRunnable, TransVASDK.getVAConfig().getNetworkTimeout()*1000);
    }

    public void removeTTSNetworkTimeoutRunnable() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "removeTTSNetworkTimeoutRunnable");
        }
        if (isOffline()) {
            Log.d(TAG, "offline mode, ignore network time runnable");
            return;
        }
        if (mNetworkTimeoutRunnable != null) {
            VAHandler.getInstance().getHandler().removeCallbacks(mNetworkTimeoutRunnable);
            mNetworkTimeoutRunnable = null;
        }
    }

    /**
     * Frames 104 and 105 restart the timer, so the error fires only if the gap until the next
     * frame exceeds the timeout; 106 cancels it.
     */
    public void resetTTSDataThreadDownstreamTimeout(int msgDataType) {
        if (msgDataType == 104
                || msgDataType == 105) {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "wait for next tts downstream frame, reset timeout.");
            }
            sendTTSNetworkTimeoutRunnable();
        } else if (msgDataType == 106) {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "tts downstream ends, delete timeout.");
            }
            removeTTSNetworkTimeoutRunnable();
        } else if (DebugMode.DEBUG) {
            Log.d(TAG, "rest timeout unsupported type: " + msgDataType);
        }
    }

    public boolean setNonStopMode(boolean nonStop) {
        // The mode can change only in state 5; any other state means a session exists, so the call
        // returns false.
        if (mThreadSessionState != 5) {
            Log.e(TAG, "session exist, can not change nonStopMode");
            return false;
        }
        if (DebugMode.DEBUG_TTS) {
            Log.d(TAG, "set nonStopMode");
        }
        nonStopMode = nonStop;
        return true;
    }

    public boolean isOffline() {
        // Strategy 0 is the one TTSDispatcher sends to the model dispatcher as offline TTS.
        return mDispatcher.getDispatchStrategy() == 0;
    }
}
