package com.transsion.transvasdk.utils;

import android.content.Context;

/**
 * Whether the on-device hot word replacement is on: from initialisation of the SDK (when it is not
 * online-only) until its de-initialisation.
 */
public class HotWordsReplacer {
    private static final HotWordsReplacer INSTANCE = new HotWordsReplacer();
    private boolean mReady;

    public static HotWordsReplacer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mReady = true;
    }

    public synchronized void deInit() {
        mReady = false;
    }
}
