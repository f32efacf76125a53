/*
 * Checks a loaded watch list before the current watch info is fetched: a non-empty list leads to
 * getCurrentWatchInfo with a CurrentWatchInfoCallback around this object, and an empty one fails
 * with code 4097 and "not found watch info.". Load failures pass through, and a null callback
 * drops them.
 */
package app.watch;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

public final class WatchListCallback implements OnWatchOpCallback {
    public final WatchManager manager;
    public final OnWatchOpCallback callback;

    public WatchListCallback(WatchManager manager, CustomBgCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object value) {
        if (!((ArrayList)value).isEmpty()) {
            CurrentWatchInfoCallback listener = new CurrentWatchInfoCallback(this);
            manager.getCurrentWatchInfo(listener);
        } else if (callback != null) {
            BaseError error = new BaseError(4097, "not found watch info.");
            callback.onFailed(error);
        }
    }

    @Override
    public final void onFailed(BaseError error) {
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
