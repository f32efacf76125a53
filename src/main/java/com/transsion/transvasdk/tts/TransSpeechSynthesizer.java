package com.transsion.transvasdk.tts;

import android.annotation.SuppressLint;
import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.SessionManager;

/**
 * The SDK's speech synthesis feature, one per process: texts sent in a session are synthesised
 * and played through its TTS data thread.
 */
public class TransSpeechSynthesizer extends TransVAFeature {
    @SuppressLint("StaticFieldLeak")
    private static TransSpeechSynthesizer INSTANCE;

    private TransSpeechSynthesizer(Context context) {
        super(context, "TTS");
        setSessionType(SessionManager.SESSION_TTS);
    }

    public static synchronized TransSpeechSynthesizer getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TransSpeechSynthesizer(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @Override
    public void init() {
        TTSDataThread dataThread = new TTSDataThread(mContext, this);
        setDataThread(dataThread);
        dataThread.init();
        vaState = VA_FEATURE_STATE_INIT;
    }

    @Override
    public void deInit() {
        if (mDataThread != null) {
            mDataThread.deInit();
        }
        mFeatureRunning = false;
    }

    /** Returns 0, or the data thread's error code (12 when no session is started). */
    public int sendText(String text) {
        return mDataThread.sendData(text);
    }

    @Override
    public int destroySessionInternal() {
        return 0;
    }

    @Override
    public int startSessionInternal() {
        return 0;
    }

    @Override
    public int stopSessionInternal() {
        return 0;
    }
}
