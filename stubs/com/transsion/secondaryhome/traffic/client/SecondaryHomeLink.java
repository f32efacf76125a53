// Stands in for the cover-screen launcher's com.transsion.secondaryhome.traffic.client.SecondaryHomeLink (the
// phone maker's secondary-home host, not to be had): keeps the last scene the app reports per feature.
package com.transsion.secondaryhome.traffic.client;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class SecondaryHomeLink {
    private static final SecondaryHomeLink INSTANCE = new SecondaryHomeLink();
    private final Map<String, Integer> scenes = new HashMap<>();

    private SecondaryHomeLink() {
    }

    public static SecondaryHomeLink getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public synchronized void sceneUpdate(String feature, int scene) {
        scenes.put(feature, scene);
    }

    public synchronized Integer getScene(String feature) {
        return scenes.get(feature);
    }
}
