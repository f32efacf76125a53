package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class SportDataHandler {
    public static SportDataHandler instance;

    public void handle(byte[] data) {
        LogUtils.infoWithTag("handle: " + data.length, "SportDataHandler");
    }
}
