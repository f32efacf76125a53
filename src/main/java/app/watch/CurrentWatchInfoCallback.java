package app.watch;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Turns the watch's current dial file into its entry of the loaded watch list and hands that on.
 */
public final class CurrentWatchInfoCallback implements OnWatchOpCallback<FatFile> {
    public final WatchListCallback owner;

    public CurrentWatchInfoCallback(WatchListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(FatFile fatFile) {
        if (owner.callback == null) {
            return;
        }
        for (WatchInfo info : owner.manager.watchList) {
            FatFile file = info.getFatFile();
            if (fatFile != null && file != null && file.getPath() != null && file.getPath().equalsIgnoreCase(fatFile.getPath())) {
                owner.callback.onSuccess(info);
                return;
            }
        }
        owner.callback.onFailed(new BaseError(4097, "not found watch info."));
    }

    @Override
    public void onFailed(BaseError error) {
        if (owner.callback != null) {
            owner.callback.onFailed(error);
        }
    }
}
