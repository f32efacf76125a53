package logging;

import android.util.Log;

/**
 * Writes a timestamped log line at an android.util.Log priority; init() readies the single
 * instance before the first write.
 */
public final class LogWriter {
    public static LogWriter instance;

    private LogWriter() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new LogWriter();
        }
    }

    public void write(int priority, String line) {
        Log.println(priority, "HealthLife.full", String.valueOf(line));
    }
}
