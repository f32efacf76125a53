package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class ScheduleDataHandler {
    public static ScheduleDataHandler instance;

    public void handle(String packet, byte[] data) {
        LogUtils.infoWithTag("handle: " + data.length, "ScheduleDataHandler");
    }
}
