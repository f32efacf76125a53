package logging;

import android.util.Log;

/**
 * Holds the logger of the account data classes.
 */
public final class LogHolder {
    public static final LogHolder logger = new LogHolder();

    private LogHolder() {
    }

    public void log(String msg) {
        Log.e("Account", String.valueOf(msg));
    }
}
