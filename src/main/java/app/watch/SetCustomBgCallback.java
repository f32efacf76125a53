/*
 * First step of setting a custom background: the FatFile from the success result is wrapped in a
 * CustomBgCallback, which is in turn wrapped in a WatchListCallback. The cached watch list is
 * reused when present; otherwise it is loaded first. Failures go straight to the caller's
 * listener.
 */
package app.watch;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

public final class SetCustomBgCallback implements OnWatchOpCallback {

    public final WatchManager manager;
    public final String bgPath;
    public final OnWatchOpCallback callback;

    public SetCustomBgCallback(WatchManager manager, String bgPath, OnWatchOpCallback listener) {
        this.manager = manager;
        this.bgPath = bgPath;
        this.callback = listener;
    }

    @Override
    public final void onSuccess(Object value) {
        FatFile file = (FatFile)value;
        CustomBgCallback customBgCallback = new CustomBgCallback(this, file);
        WatchListCallback watchListCallback = new WatchListCallback(this.manager, customBgCallback);
        WatchManager watchManager = this.manager;
        ArrayList<WatchInfo> watchList = watchManager.watchList;
        // An empty cache triggers listWatchList; a non-empty one is handed straight to
        // WatchListCallback, which needs at least one entry to go on.
        if (watchList.isEmpty()) {
            DialListLoadCallback loadCallback = new DialListLoadCallback(watchManager, watchListCallback);
            watchManager.listWatchList(loadCallback);
        } else {
            watchListCallback.onSuccess(watchList);
        }

    }

    @Override
    public final void onFailed(BaseError error) {
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
