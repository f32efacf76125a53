package com.transsion.transvasdk.voicebot;

import android.annotation.SuppressLint;
import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.SessionManager;

/**
 * The SDK's voice bot (recognition, dialogue and reply in one session) feature, one per process. Its data thread and dispatchers are not in this build,
 * so it holds only the feature state that TransVASDK sets up and tears down.
 */
public class TransVoiceBot extends TransVAFeature {
    @SuppressLint("StaticFieldLeak")
    private static TransVoiceBot INSTANCE;

    private TransVoiceBot(Context context) {
        super(context, "VoiceBot");
        setSessionType(SessionManager.SESSION_VOICE_BOT);
    }

    public static synchronized TransVoiceBot getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TransVoiceBot(context.getApplicationContext());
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
