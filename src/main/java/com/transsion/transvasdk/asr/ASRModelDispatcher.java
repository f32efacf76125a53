/*
 * Feeds recorded audio to the on-device recognition model and turns its output into
 * ASRCallBackResult entries. Each chunk is appended to audioCache. Whenever the cache yields a
 * current-plus-future window, the window is prefixed with the past context in audioHistory and
 * queued on the shared ASRModelThread, after which the history slides forward by CURR_AUDIO_LEN.
 * The model thread calls back onAsrData and onAsrError, which forward partial text,
 * number-normalised final text and errors to mDispatcher. Everything is gated by
 * useOfflineFeature, read from config at each session start; when it is off, audio is accepted and
 * discarded.
 */
package com.transsion.transvasdk.asr;

import android.util.Log;

import com.transsion.transvasdk.ASRModelResultHandler;
import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.AudioCache;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.textnormalizer.English2Digits;

public class ASRModelDispatcher extends DataDispatcher implements ASRModelResultHandler {
    public static final String TAG = "VASports-ASRModelDispatcher";

    private int FRAME_SUM = 320;
    private int SAMPLE_RATE = 16000;
    private int FRAME_TIME = 64;
    private int FRAME_BIT = 2;
    /**
     * 16 samples per ms * (320 * 64 ms) * 2 bytes = 16 * 20480 * 2 = 655360 bytes.
     */
    private int cacheSize = SAMPLE_RATE / 1000 * (FRAME_SUM * FRAME_TIME) * FRAME_BIT;
    private int recordTimeLimit = TransVASDK.getVAConfig().getRecordTimeLimit() * 32 * 999 - 64;

    /**
     * Lengths in bytes. At 32000 bytes per second (16000 Hz, 2 bytes) they are 0.5 s of new audio,
     * 2 s of past context and an 80000-byte window from getAudioWithFuture, so each model input is
     * 64000 + 80000 = 144000 bytes.
     */
    public static final int CURR_AUDIO_LEN = 16000;
    public static final int PAST_AUDIO_LEN = 32000 * 2;
    public static final int CURR_FUT_AUDIO_LEN = 80000;

    /**
     * audio already sent to the model, kept as past context for the next model input.
     */
    private byte[] audioHistory;

    private AudioCache audioCache;

    private ASRModelThread mASRModelThread;

    /**
     * Chunks received this session, capped by FRAME_SUM in sendData.
     */
    private int frameCount;
    private boolean useOfflineFeature;

    public ASRModelDispatcher(ASRDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void addCallbackResult(CallBackResult callBackResult) {
        mDispatcher.addCallbackResult(callBackResult);
    }

    @Override
    public void deInitInternal() {
        audioCache = null;
    }

    @Override
    public int destroySessionInternal() {
        // Like stop and send, this does nothing when the last session start found the feature off.
        if (!useOfflineFeature) {
            Log.d(TAG, "destroySessionInternal, config setting useOfflineFeature to false");
            return 0;
        }
        frameCount = 0;
        audioCache.clear();
        // Clearing the cache and history makes the next session begin from empty audio;
        // startSessionInternal reallocates audioHistory.
        audioHistory = null;
        return 0;
    }

    @Override
    public void initInternal() {
        // The model thread is a shared singleton, while the cache is owned here and dropped by
        // deInitInternal, so init must precede any session.
        mASRModelThread = ASRModelThread.getInstance();
        audioCache = new AudioCache(cacheSize);
    }

    @Override
    public void onAsrData(String data, int type) {
        // Null or empty text is ignored.
        if (data == null || "".equals(data)) {
            return;
        }
        ASRCallBackResult dispatchCallBackResult = null;
        // Type 1 is partial text, sent as 100. Type 3 is final text, sent as 101 after number
        // words are turned into digits. Any other type is dropped.
        if (type == 1) {
            dispatchCallBackResult = new ASRCallBackResult(100, data);
        } else if (type == 3) {
            // convert english number words to digits
            English2Digits english2Digits = new English2Digits();
            final String dataProcessed = english2Digits.convert(data);
            dispatchCallBackResult = new ASRCallBackResult(101, dataProcessed);
        }
        if (dispatchCallBackResult != null) {
            mDispatcher.addCallbackResult(dispatchCallBackResult);
        }
    }

    @Override
    public void onAsrError(int code) {
        if (DebugMode.DEBUG_VOICE_BOT) {
            Log.d(TAG, "asr model err code:" + code);
        }
        // Only code 0 reaches the caller, as error 109; other codes are only logged in debug
        // builds.
        if (code == 0) {
            ASRCallBackResult dispatchCallBackResult = new ASRCallBackResult(2, 109);
            mDispatcher.addCallbackResult(dispatchCallBackResult);
        }
    }

    @Override
    public int startSessionInternal() {
        useOfflineFeature = TransVASDK.getVAConfig().getUseOfflineFeature();
        if (!useOfflineFeature) {
            Log.d(TAG, "startSessionInternal, config setting useOfflineFeature to false");
            return 0;
        }
        // A fresh zero-filled history means the first model input has silence as its past context.
        audioHistory = new byte[PAST_AUDIO_LEN];
        frameCount = 0;
        return 0;
    }

    @Override
    public int stopSessionInternal() {
        if (!useOfflineFeature) {
            Log.d(TAG, "stopSessionInternal, config setting useOfflineFeature to false");
            return 0;
        }
        // Stop keeps the cached audio and history; only destroy clears them.
        frameCount = 0;
        return 0;
    }

    @Override
    public boolean sendData(byte[] data) {
        // Returning true while the feature is off keeps ASRDispatcher from reporting a send
        // failure.
        if (!useOfflineFeature) {
            Log.d(TAG, "sendData byte[], config setting useOfflineFeature to false");
            return true;
        }
        if (DebugMode.DEBUG) {
            Log.d(TAG, "asr recorder data arrives");
        }
        frameCount++;
        // Chunk 320 and all later ones are not cached, so at most FRAME_SUM - 1 = 319 chunks per
        // session reach the model; both cases still return true.
        if (frameCount > FRAME_SUM) {
            Log.e(TAG, "exceed frame time limit.");
            return true;
        } else if (frameCount == FRAME_SUM) {
            Log.d(TAG, "almost exceed frame time limit");
            return true;
        }
        int len = audioCache.add(data);
        if (len != data.length) {
            Log.e(TAG, "only add part of buffer into ring buffer");
        }

        // Null means no full window is ready yet, so nothing is queued for this chunk.
        byte[] currData = audioCache.getAudioWithFuture(CURR_AUDIO_LEN, CURR_FUT_AUDIO_LEN);
        if (currData != null) {
            byte[] modelAudioBuffer = new byte[PAST_AUDIO_LEN + CURR_FUT_AUDIO_LEN];
            System.arraycopy(audioHistory, 0, modelAudioBuffer, 0, PAST_AUDIO_LEN);
            System.arraycopy(currData, 0, modelAudioBuffer, PAST_AUDIO_LEN, CURR_FUT_AUDIO_LEN);
            // The buffer is freshly allocated per call, so the history update below cannot change
            // audio already queued.
            mASRModelThread.addAudioToExecuteQueue(modelAudioBuffer, 3, this);
            // Slides the past context forward by CURR_AUDIO_LEN. The new history is bytes
            // 16000..79999 of the model input: the last 48000 bytes of the old history followed by
            // the first 16000 bytes of currData.
            System.arraycopy(modelAudioBuffer, CURR_AUDIO_LEN, audioHistory, 0, PAST_AUDIO_LEN);
        }
        return true;
    }

    @Override
    public boolean sendData(String data) {
        // now not support
        Log.e(TAG, "doest support sendData with String parameter.");
        // String input is rejected with false.
        return false;
    }
}
