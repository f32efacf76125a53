package xlog;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import et.AppContextHolder;

/**
 * The file log: init() readies the single instance, log(priority, line) appends the line with its
 * priority to xlog/app.log in the app's files directory. Lines logged before the Application is
 * set are dropped.
 */
public final class XLog {
    public static XLog instance;

    private XLog() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new XLog();
        }
    }

    public synchronized void log(int priority, String line) {
        Application app = AppContextHolder.sApplication;
        if (app == null) {
            return;
        }
        File dir = new File(app.getFilesDir(), "xlog");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "app.log"), true)) {
            writer.write(priority + " " + line + "\n");
        } catch (IOException ignored) {
            // The file log is best effort; logcat still has the line.
        }
    }
}
