/*
 * Receives the result of making the photo dial current, which convertBgpImage requests once both
 * converted image paths are set. On success it starts sending the thumbnail at
 * manager.scaledPicPath, and ScaleProgressListener follows that transfer. On failure it logs the
 * photo dial and releases the shared manager.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

public final class SetCurrentDialCallback implements OnWatchOpCallback<FatFile> {
    public final  WatchDialManager manager;

    public SetCurrentDialCallback(WatchDialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(FatFile fatFile) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 切换到照片表盘 ---》设置成功 ---》 fatFile = " + fatFile.toString());
        Log.e(WatchDialManager.TAG, "-createWatchFile- 切换到照片表盘 ---》设置成功 ---》 jlBGPFileScalePath = " + manager.scaledPicPath);
        WatchManager.getInstance().createWatchFile(manager.scaledPicPath, true, new ScaleProgressListener(this));
    }

    @Override
    public void onFailed(BaseError baseError) {
        Log.e(WatchDialManager.TAG, "切换到照片表盘 ---》设置失败 ---》 fatFile = " + (manager.picFatFile == null ? " is null" : manager.picFatFile.toString()));
        WatchDialManager.InstanceHolder.INSTANCE.release2();
    }
}
