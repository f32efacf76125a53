package logging;

import com.transsion.common.utils.LogUtil;

/**
 * Logs a label with its value at debug level through LogUtil.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static void log(String prefix, int value, LogUtil logger) {
        logger.logDebug(prefix + value);
    }
}
