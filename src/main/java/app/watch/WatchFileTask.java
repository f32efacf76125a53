package app.watch;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Reads one dial file of the loader: its message (the version), then its custom background.
 */
public final class WatchFileTask implements OnWatchOpCallback<String> {
    public final WatchFileLoader outer;
    public final FatFile file;

    public WatchFileTask(WatchFileLoader outer, FatFile file) {
        this.outer = outer;
        this.file = file;
    }

    public void start() {
        outer.manager.getWatchMessage(file.getPath(), this);
    }

    @Override
    public void onSuccess(String version) {
        outer.manager.getCustomWatchBgInfo(file.getPath(), new CustomBgInfoCallback(this, version));
    }

    @Override
    public void onFailed(BaseError error) {
        synchronized (outer.lock) {
            if (outer.ready) {
                outer.lock.notify();
            }
        }
    }
}
