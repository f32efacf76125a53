package transfer;

import log.LogUtils;

/**
 * Receives the watch's records of its types; no layout of them is known, so each is logged.
 */
public final class DataTransferHub {
    private static DataTransferHub instance;

    public static synchronized DataTransferHub getInstance() {
        if (instance == null) {
            instance = new DataTransferHub();
        }
        return instance;
    }

    public void handle26(String packet, byte[] data) {
        LogUtils.infoWithTag("handle26: " + data.length, "DataTransferHub");
    }
}
