package app.watch;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.listener.ThreadStateListener;

import java.util.ArrayList;

/**
 * Reads the dial files one after another on its own thread and reports the watch list they make.
 */
public final class WatchFileLoader extends Thread {
    /** How long one file may take before the next is read. */
    public static final long FILE_TIMEOUT_MS = 3000L;

    public final WatchManager manager;
    public final ArrayList<FatFile> files;
    public final WatchManager.WatchListLoadCallback resultCallback;
    public final ThreadStateListener stateListener;
    public final ArrayList<WatchInfo> results = new ArrayList<>();
    public final Object lock = new Object();
    public volatile boolean ready = false;

    public WatchFileLoader(WatchManager manager, ArrayList<FatFile> files, WatchManager.WatchListLoadCallback resultCallback,
                           ThreadStateListener stateListener) {
        this.manager = manager;
        this.files = files;
        this.resultCallback = resultCallback;
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        if (stateListener != null) {
            stateListener.onStart(getId());
        }
        try {
            for (FatFile file : files) {
                int before = results.size();
                synchronized (lock) {
                    ready = true;
                    new WatchFileTask(this, file).start();
                    if (results.size() == before) {
                        lock.wait(FILE_TIMEOUT_MS);
                    }
                    ready = false;
                }
            }
            if (resultCallback != null) {
                resultCallback.onSuccess(new ArrayList<>(results));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (stateListener != null) {
                stateListener.onFinish(getId());
            }
        }
    }
}
