// Stands in for the sensor-game SDK's client (com.tenmeter, not served): it keeps the context, key
// and app name it is set up with and the G-sensor listener the app hands it; with no game running,
// nothing calls the listener.
package com.tenmeter.smlibrary.utils;

import android.content.Context;

public final class SMGameClient {
    private static final SMGameClient instance = new SMGameClient();

    private Context context;
    private String appKey;
    private String appName;
    private Object gSensorListener;

    private SMGameClient() {
    }

    public static void init(Context context, String appKey, String appName) {
        instance.context = context;
        instance.appKey = appKey;
        instance.appName = appName;
    }

    public static SMGameClient getInstance() {
        return instance;
    }

    public void setGameGSensorListener(Object listener) {
        gSensorListener = listener;
    }
}
