/*
 * Routes one recording session's audio to speech recognition. Each accepted chunk first counts
 * toward a byte limit derived from the configured time limit. It then goes to the model
 * dispatcher, the wifi dispatcher or both, depending on dispatchStrategy. When dispatchStrategy is
 * 1, both child dispatchers are started, stopped and destroyed together, but only the wifi one's
 * result is returned; otherwise only the model dispatcher is used. Send failures and timeouts
 * become ASRCallBackResult entries on resultQueue. initInternal must run before any session, since
 * it builds the VAD, the pre-VAD cache and the model dispatcher that the session methods use.
 */
package com.transsion.transvasdk.asr;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.recorder.VoiceActivityDetector;
import com.transsion.transvasdk.utils.AudioCache;
import com.transsion.transvasdk.utils.DebugMode;

public class ASRDispatcher extends Dispatcher {
    public static final String TAG = "VASports-ASRDispatcher";

    private ASRWifiDispatcher mASRWifiDispatcher;
    private ASRModelHeapDispatcher mASRModelDispatcher;

    private VoiceActivityDetector mVAD;
    public final int FRAME_SUM_BEFORE_VAD = 10;
    public final int FRAME_TIME = 64;
    public final int BITS_PER_SAMPLE = 2;
    public final int SAMPLE_RATE = 16000;
    /**
     * With 10 frames of 64 ms, 16 samples per ms and 2 bytes per sample, this is 16 * 640 * 2 =
     * 20480 bytes.
     */
    public final int AUDIO_CACHE_LEN_BEFORE_VAD = SAMPLE_RATE / 1000 *
            (FRAME_SUM_BEFORE_VAD * FRAME_TIME) * BITS_PER_SAMPLE;
    private AudioCache audioCacheBeforeVad;

    /**
     * Bytes received in the current session; reset by start, stop and destroy, and compared with
     * recordDataLimit on each sendData.
     */
    private int dataAccumulation;
    private int recordDataLimit;
    /**
     * Set once the limit is crossed, so the timeout result is queued only once per session.
     */
    private boolean exceedDataLimit;


    public ASRDispatcher(Context context, DataThread dataThread) {
        super(context, dataThread);
        mASRWifiDispatcher = new ASRWifiDispatcher(this);
    }

    @Override
    public boolean sendData(String data) {
        // String input is never accepted; the state check only changes which message is logged.
        if (mState != 1) {
            Log.e(TAG, "ignore sendData String, dispatcher state: " + mState);
        } else {
            Log.e(TAG, "does't support sendData String.");
        }
        return false;
    }

    @Override
    public boolean sendData(byte[] data) {
        // Only state 1 accepts audio; in any other state the chunk is rejected with false.
        if (mState != 1) {
            Log.e(TAG, "ignore sendData byte[], dispatcher state: " + mState);
            return false;
        }
        // calculate sum of data, if exceed limit, add time out call back result
        dataAccumulation += data.length;
        // The chunk that pushes the total over the limit is itself dropped. Later chunks are
        // dropped too but still return true, while the queued type 3 result reports the timeout.
        if (dataAccumulation <= recordDataLimit) {
            vadPointCheckAndSend(data);
        } else if (!exceedDataLimit) {
            Log.e(TAG, "exceed recording time limit:" + recordDataLimit + ", stop session");
            ASRCallBackResult callBackResult = new ASRCallBackResult(3, 0);
            addCallbackResult(callBackResult);
            exceedDataLimit = true;
        }
        return true;
    }

    private void vadPointCheckAndSend(byte[] data) {
        // With strategy 1 the model dispatcher also gets the chunk, but its return value is
        // ignored and success depends on the wifi dispatcher alone; otherwise the model
        // dispatcher's result decides.
        if (dispatchStrategy == 1) {
            mASRModelDispatcher.sendData(data, 1);
            if (mASRWifiDispatcher.sendData(data, 1)) {
                return;
            }
        } else {
            if (mASRModelDispatcher.sendData(data, 1)) {
                return;
            }
        }
        Log.e(TAG, "onRecordData, failed to send audio recorder data, action:-1, dispatchStrategy: "
                + dispatchStrategy);
        // A failed send queues an error result of type 2 with code 24, and sendData still returns
        // true.
        ASRCallBackResult callBackResult = new ASRCallBackResult(2, 24);
        addCallbackResult(callBackResult);
    }

    @Override
    public void addCallbackResultInternal(CallBackResult callBackResult) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "addCallbackResultInternal add cb result, state: " + mState);
        }
        // Results go straight onto resultQueue without checking mState.
        resultQueue.add(callBackResult);
    }

    @Override
    public void deInitInternal() {
        // Each child is nulled after its deInit, so initInternal must run again before any session
        // method is used.
        mASRWifiDispatcher.deInit();
        mASRWifiDispatcher = null;

        mASRModelDispatcher.deInit();
        mASRModelDispatcher = null;

        audioCacheBeforeVad = null;

        mVAD.deInit();
        mVAD = null;
    }

    @Override
    public int destroySessionInternal() {
        dataAccumulation = 0;
        mVAD.destroySession();
        // Mirrors startSessionInternal: with strategy 1 the model dispatcher is destroyed
        // alongside, but only the wifi dispatcher's return value is reported.
        DataDispatcher dataDispatcher = null;
        if (dispatchStrategy == 1) {
            mASRModelDispatcher.destroySession();
            dataDispatcher = mASRWifiDispatcher;
        } else {
            dataDispatcher = mASRModelDispatcher;
        }
        return dataDispatcher.destroySession();
    }

    @Override
    public void initInternal() {
        mVAD = new VoiceActivityDetector();
        mVAD.init();

        audioCacheBeforeVad = new AudioCache(AUDIO_CACHE_LEN_BEFORE_VAD);

        // The wifi dispatcher is built in the constructor and rebuilt only after a deinit, while the
        // model dispatcher and VAD are rebuilt on every init.
        if (mASRWifiDispatcher == null) {
            mASRWifiDispatcher = new ASRWifiDispatcher(this);
        }
        mASRWifiDispatcher.init();

        mASRModelDispatcher = new ASRModelHeapDispatcher(this);
        mASRModelDispatcher.init();
    }

    @Override
    public int startSessionInternal() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "startSessionInternal, dispatchStrategy:" + dispatchStrategy);
        }

        int timeLimit = TransVASDK.getVAConfig().getRecordTimeLimit();
        dataAccumulation = 0;
        // 16 samples per ms * 2 bytes * 1000 ms gives 32000 bytes per second, so a time limit of
        // 10 gives 320000 bytes. The limit is read from config on every start.
        recordDataLimit = timeLimit * (SAMPLE_RATE / 1000) * BITS_PER_SAMPLE * 1000;
        exceedDataLimit = false;

        mVAD.startSession();
        // The VAD session and the pre-VAD cache are reset here, so no audio from the previous
        // session carries over.
        audioCacheBeforeVad.clear();
        int ret = 0;
        DataDispatcher dataDispatcher = null;
        // With strategy 1 the model dispatcher's own start result is discarded.
        if (dispatchStrategy == 1) {
            mASRModelDispatcher.startSession();
            dataDispatcher = mASRWifiDispatcher;
        } else {
            dataDispatcher = mASRModelDispatcher;
        }
        ret = dataDispatcher.startSession();
        return ret;
    }

    @Override
    public int stopSessionInternal() {
        // Stopping resets the byte count but not exceedDataLimit, which is cleared only by the
        // next start.
        dataAccumulation = 0;
        mVAD.stopSession();
        int ret = 0;
        DataDispatcher dataDispatcher = null;
        if (dispatchStrategy == 1) {
            mASRModelDispatcher.stopSession();
            dataDispatcher = mASRWifiDispatcher;
        } else {
            dataDispatcher = mASRModelDispatcher;
        }
        ret = dataDispatcher.stopSession();
        return ret;
    }

}
