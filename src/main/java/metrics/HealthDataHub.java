package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class HealthDataHub {
    private static HealthDataHub instance;

    public static synchronized HealthDataHub getInstance() {
        if (instance == null) {
            instance = new HealthDataHub();
        }
        return instance;
    }

    public void handle44(String packet, byte[] data) {
        LogUtils.infoWithTag("handle44: " + data.length, "HealthDataHub");
    }

    public void handle55(byte[] data) {
        LogUtils.infoWithTag("handle55: " + data.length, "HealthDataHub");
    }
}
