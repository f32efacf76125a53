package logging;

import android.util.Log;

/**
 * Logger of the sign-in helpers (PalmUtils): writes to logcat under its tag while enabled.
 */
public final class SdkLogger {
    public final String tag;
    public final boolean enabled;

    public static final class Builder {
        public String tag = "";
        public boolean enabled;
        public boolean saveFile;
        public boolean printConsole;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    public SdkLogger(Builder builder) {
        tag = builder.tag;
        enabled = builder.enabled;
    }

    public void info(String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public void log(String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void error(String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public void logError(String msg) {
        error(msg);
    }
}
