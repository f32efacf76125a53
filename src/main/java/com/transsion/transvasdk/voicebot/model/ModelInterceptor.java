package com.transsion.transvasdk.voicebot.model;

/**
 * Whether a feature session is open for the on-device models: a feature opens it when its session
 * starts and closes it when the session is destroyed.
 */
public class ModelInterceptor {
    private static final ModelInterceptor INSTANCE = new ModelInterceptor();
    private boolean mSessionActive;

    public static ModelInterceptor getInstance() {
        return INSTANCE;
    }

    public synchronized void startSession() {
        mSessionActive = true;
    }

    /** Closes the session; without force, only an open one is closed. */
    public synchronized void destroySession(boolean force) {
        if (force || mSessionActive) {
            mSessionActive = false;
        }
    }
}
