package logging;

import android.util.Log;

/**
 * Logger of the account SDK's data classes.
 */
public final class PalmLogger {
    public static final PalmLogger INSTANCE = new PalmLogger();

    private PalmLogger() {
    }

    public void log(String msg) {
        Log.e("com.palm.id.log", String.valueOf(msg));
    }
}
