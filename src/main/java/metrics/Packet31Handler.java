package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class Packet31Handler {
    public static Packet31Handler instance;

    public void handle(String type, byte[] data, String packet) {
        LogUtils.infoWithTag("handle: " + packet, "Packet31Handler");
    }
}
