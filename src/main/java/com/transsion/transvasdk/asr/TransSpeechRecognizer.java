package com.transsion.transvasdk.asr;

import android.annotation.SuppressLint;
import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.SessionManager;

/**
 * The SDK's speech recognition feature, one per process. Its data thread and dispatchers are not in this build,
 * so it holds only the feature state that TransVASDK sets up and tears down.
 */
public class TransSpeechRecognizer extends TransVAFeature {
    @SuppressLint("StaticFieldLeak")
    private static TransSpeechRecognizer INSTANCE;

    private TransSpeechRecognizer(Context context) {
        super(context, "ASR");
        setSessionType(SessionManager.SESSION_ASR);
    }

    public static synchronized TransSpeechRecognizer getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TransSpeechRecognizer(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @Override
    public void init() {
        vaState = VA_FEATURE_STATE_INIT;
    }

    @Override
    public void deInit() {
        mFeatureRunning = false;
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
