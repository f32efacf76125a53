package logging;

import com.transsion.common.utils.LogUtil;

/**
 * Writes a message of the firmware update code at its level through the app's log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String message) {
        LogUtil.INSTANCE.logDebug(message);
    }

    public static void info(String message) {
        LogUtil.INSTANCE.logInfo(message);
    }

    public static void error(String message) {
        LogUtil.INSTANCE.logError(message);
    }
}
