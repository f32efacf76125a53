package settings;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class SettingsDataHub {
    private static SettingsDataHub instance;

    public static synchronized SettingsDataHub getInstance() {
        if (instance == null) {
            instance = new SettingsDataHub();
        }
        return instance;
    }

    public static void handleD1(byte[] data) {
        LogUtils.infoWithTag("handleD1: " + data.length, "SettingsDataHub");
    }

    public static void handleC1(byte[] data) {
        LogUtils.infoWithTag("handleC1: " + data.length, "SettingsDataHub");
    }

    public static void handleD4(byte[] data) {
        LogUtils.infoWithTag("handleD4: " + data.length, "SettingsDataHub");
    }

    public static void handle3A(byte[] data) {
        LogUtils.infoWithTag("handle3A: " + data.length, "SettingsDataHub");
    }

    public static void handle41(byte[] data) {
        LogUtils.infoWithTag("handle41: " + data.length, "SettingsDataHub");
    }
}
