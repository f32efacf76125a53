/*
 * Starts the message-reading chain by requesting the first pending dial file. loadFatFiles posts
 * it only when that list is non-empty, so get(0) has an element.
 */
package app.watch;

import com.jieli.jl_fatfs.model.FatFile;

public final class FirstDialLoader implements Runnable {
    public final WatchDialManager manager;

    public FirstDialLoader(WatchDialManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        FatFile fatFile = manager.pendingFatFiles.get(0);
        String filePath = fatFile.getPath();
        WatchManager.getInstance().getWatchMessage(filePath, new DialMessageCallback(manager, fatFile));
    }
}
