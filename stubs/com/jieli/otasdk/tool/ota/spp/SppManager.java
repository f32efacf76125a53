// Stand-in for com.jieli.otasdk.tool.ota.spp.SppManager of the JieLi OTA tools (not available here): the SPP
// link; with no watch no connection event is ever sent.
package com.jieli.otasdk.tool.ota.spp;

import com.jieli.otasdk.tool.ota.spp.interfaces.SppEventCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SppManager {
    private static final SppManager INSTANCE = new SppManager();
    private final List<SppEventCallback> callbacks = new CopyOnWriteArrayList<>();

    public static SppManager getInstance() {
        return INSTANCE;
    }

    public void registerSppEventCallback(SppEventCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterSppEventCallback(SppEventCallback callback) {
        callbacks.remove(callback);
    }
}
