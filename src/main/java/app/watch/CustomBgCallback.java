/*
 * Last step of setting a custom background: on success it stores the outer request's bgPath in the
 * returned WatchInfo, logs it, and passes the FatFile, not the WatchInfo, to the outer listener;
 * failures are passed on unchanged.
 */
package app.watch;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;

public final class CustomBgCallback implements OnWatchOpCallback {

    public final SetCustomBgCallback outer;
    public final FatFile file;

    public CustomBgCallback(SetCustomBgCallback outer, FatFile file) {
        this.outer = outer;
        this.file = file;
    }

    @Override
    public final void onSuccess(Object value) {
        WatchInfo info = (WatchInfo) value;
        info.setCustomBgFatPath(outer.bgPath);
        JL_Log.d(WatchManager.TAG, "-enableWatchCustomBg- result = " + info);
        // A null outer listener makes both outcomes silent.
        if (outer.callback != null) {
            outer.callback.onSuccess(file);
        }
    }


    @Override
    public final void onFailed(BaseError error) {
        if (outer.callback != null) {
            outer.callback.onFailed(error);
        }
    }
}
