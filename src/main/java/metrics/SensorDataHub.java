package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class SensorDataHub {
    private static SensorDataHub instance;

    public static synchronized SensorDataHub getInstance() {
        if (instance == null) {
            instance = new SensorDataHub();
        }
        return instance;
    }

    public static void handleDb(String packet) {
        LogUtils.infoWithTag("handleDb: " + packet, "SensorDataHub");
    }

    public void handleC5C6(String type, byte[] data, String packet) {
        LogUtils.infoWithTag("handleC5C6: " + packet, "SensorDataHub");
    }

    public void handleCbCa(String type, byte[] data) {
        LogUtils.infoWithTag("handleCbCa: " + data.length, "SensorDataHub");
    }

    public void handleF6(String packet, byte[] data) {
        LogUtils.infoWithTag("handleF6: " + data.length, "SensorDataHub");
    }

    public void handle37(byte[] data) {
        LogUtils.infoWithTag("handle37: " + data.length, "SensorDataHub");
    }

    public static void handle52(String packet, byte[] data) {
        LogUtils.infoWithTag("handle52: " + data.length, "SensorDataHub");
    }
}
