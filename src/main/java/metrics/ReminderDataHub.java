package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class ReminderDataHub {
    private static ReminderDataHub instance;

    public static synchronized ReminderDataHub getInstance() {
        if (instance == null) {
            instance = new ReminderDataHub();
        }
        return instance;
    }

    public void handleFd(String packet, byte[] data) {
        LogUtils.infoWithTag("handleFd: " + data.length, "ReminderDataHub");
    }

    public static void handle50(byte[] data) {
        LogUtils.infoWithTag("handle50: " + data.length, "ReminderDataHub");
    }
}
