package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class PhoneCallDataHub {
    private static PhoneCallDataHub instance;

    public static synchronized PhoneCallDataHub getInstance() {
        if (instance == null) {
            instance = new PhoneCallDataHub();
        }
        return instance;
    }

    public void handle34(String type, byte[] data) {
        LogUtils.infoWithTag("handle34: " + data.length, "PhoneCallDataHub");
    }
}
