package metrics;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class DeviceSettingsReader {
    public static DeviceSettingsReader instance;

    public static void handleC7(String type, byte[] data, String packet) {
        LogUtils.infoWithTag("handleC7: " + packet, "DeviceSettingsReader");
    }

    public void handleC8(String type, byte[] data) {
        LogUtils.infoWithTag("handleC8: " + data.length, "DeviceSettingsReader");
    }
}
