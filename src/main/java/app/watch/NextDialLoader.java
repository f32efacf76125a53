/*
 * Requests the message of the pending list's head, using the manager of the callback that posted
 * it.
 */
package app.watch;

import com.jieli.jl_fatfs.model.FatFile;

public final class NextDialLoader implements Runnable {
    public final DialMessageCallback callback;

    public NextDialLoader(DialMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The list can be emptied between posting and running, for example by a new loadFatFiles
        // call, so the head is read only when present.
        if (callback.manager.pendingFatFiles.size() > 0) {
            FatFile nextFatFile = callback.manager.pendingFatFiles.get(0);
            String nextFilePath = nextFatFile.getPath();
            WatchManager.getInstance().getWatchMessage(nextFilePath, new DialMessageCallback(callback.manager, nextFatFile));
        }
    }
}
