package settings;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class StringUtils {
    public static StringUtils instance;

    public static void handleAf(String type, byte[] data, String packet) {
        LogUtils.infoWithTag("handleAf: " + packet, "StringUtils");
    }

    public static void handleBe(byte[] data) {
        LogUtils.infoWithTag("handleBe: " + data.length, "StringUtils");
    }
}
