package com.transsion.hubsdk;

import android.content.Context;

/**
 * Entry of the hub SDK: App initialises it once with the application context, which the SDK's
 * managers then use.
 */
public final class TranHubSdkManager {
    private static final TranHubSdkManager INSTANCE = new TranHubSdkManager();

    private Context context;

    private TranHubSdkManager() {
    }

    public static TranHubSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
