package logging;

import android.util.Log;

import java.util.Locale;

/**
 * App-wide logger: tag(...) names the tag of the next line only (on this thread), then the
 * default tag is used again; messages with arguments are formatted with String.format.
 */
public final class AppLog {
    private static final String DEFAULT_TAG = "AppLog";
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    public static final LogTree tree = new LogTree();
    public static final LogTree logTree = tree;
    public static final LogTree logger = tree;

    private AppLog() {
    }

    public static void tag(String tag) {
        NEXT_TAG.set(tag);
    }

    public static void d(String message, Object... args) {
        tree.log(Log.DEBUG, null, message, args);
    }

    public static void i(String message, Object... args) {
        tree.log(Log.INFO, null, message, args);
    }

    public static void e(String message, Object... args) {
        tree.log(Log.ERROR, null, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        tree.log(Log.ERROR, t, message, args);
    }

    public static void log(Throwable t) {
        tree.log(Log.ERROR, t, null);
    }

    public static void warn(Throwable t, String message, Object... args) {
        tree.log(Log.WARN, t, message, args);
    }

    public static class Logger {
        public void tag(String tag) {
            NEXT_TAG.set(tag);
        }

        public void setTag(String tag) {
            NEXT_TAG.set(tag);
        }

        public void log(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        public void logFormat(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        public void debug(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        public void info(String message, Object... args) {
            log(Log.INFO, null, message, args);
        }

        public void infoFormat(String message, Object... args) {
            log(Log.INFO, null, message, args);
        }

        public void e(String message, Object... args) {
            log(Log.ERROR, null, message, args);
        }

        public void e(Throwable t, String message, Object... args) {
            log(Log.ERROR, t, message, args);
        }

        public void error(Throwable t) {
            log(Log.ERROR, t, null);
        }

        public void error(Throwable t, String message, Object... args) {
            log(Log.ERROR, t, message, args);
        }

        public void logError(Throwable t) {
            log(Log.ERROR, t, null);
        }

        public void logErrorMessage(Throwable t, String message, Object... args) {
            log(Log.ERROR, t, message, args);
        }

        public void warn(Throwable t, String message, Object... args) {
            log(Log.WARN, t, message, args);
        }

        void log(int priority, Throwable t, String message, Object... args) {
            String tag = NEXT_TAG.get();
            NEXT_TAG.remove();
            if (tag == null) {
                tag = DEFAULT_TAG;
            }
            String text = message == null ? "" : (args == null || args.length == 0 ? message : String.format(Locale.US, message, args));
            if (t != null) {
                text = text.isEmpty() ? Log.getStackTraceString(t) : text + "\n" + Log.getStackTraceString(t);
            }
            Log.println(priority, tag, text);
        }
    }

    public static final class LogTree extends Logger {
    }
}
