/*
 * Runnable that refreshes the shared WatchDialManager's dial list and turns the outcome into
 * DialManager callbacks. When the list loads, it switches the watch to the first server dial if
 * that dial has a name, then reports the first new dial's path as complete. Start and
 * update-complete events are ignored.
 */
package app.watch;

import android.text.TextUtils;
import android.util.Log;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

/**
 * 更新表盘列表的任务
 */
public final class DialListRefreshTask implements Runnable {

    public final DialManager dialOperator;

    public DialListRefreshTask(DialManager dialOperator) {
        this.dialOperator = dialOperator;
    }

    @Override
    public void run() {
        // onDialsLoaded ends in onComplete; a busy or failed refresh ends in onError.
        WatchDialManager.DialUpdateListener callback = new WatchDialManager.DialUpdateListener() {

            @Override
            public void onUpdateStart() {

            }

            @Override
            public void onUpdateComplete() {

            }

            @Override
            public void onBusy() {
                // The callback is read from DialManager when the event arrives, not when the task
                // was built, so a callback set or cleared in between is respected.
                DialManager.DialManagerCallback callback = dialOperator.callback;
                if (callback != null) {
                    callback.onError(-1, "dial list busy");
                }
            }

            @Override
            public void onUpdateFailed(BaseError error) {
                DialManager.DialManagerCallback callback = dialOperator.callback;
                if (callback != null) {
                    // The error's sub-code, not its main code, becomes the reported error code.
                    callback.onError(error.getSubCode(), error.getMessage());
                }
            }

            @Override
            public void onDialsLoaded(ArrayList<FatFile> newDials) {
                Log.i("s", "传输表盘后更新表盘:-> 成功！");
                // Only index 0 of serverFatFiles is used; an empty list leaves dialName empty and
                // skips the switch.
                ArrayList<FatFile> serverFatFiles = WatchDialManager.DialManagerHolder.instance.serverFatFiles;
                String dialName = "";
                if (!serverFatFiles.isEmpty()) {
                    FatFile face = serverFatFiles.get(0);
                    dialName = face.getName();
                }
                if (!TextUtils.isEmpty(dialName)) {
                    Log.e(WatchDialManager.TAG, "切换到市场表盘：" + dialName);
                    String watchPath = "/" + dialName;
                    // The switch result goes to IgnoredDialSwitchCallback, and onComplete below
                    // does not depend on it.
                    WatchManager.getInstance().setCurrentWatchInfo(watchPath, new androidx.camera.core.imagecapture.IgnoredDialSwitchCallback());
                } else {
                    Log.e(WatchDialManager.TAG, "不存在服务器表盘");
                }

                String path = "";
                // A null or empty newDials still completes, with an empty path string.
                if (newDials != null && !newDials.isEmpty()) {
                    path = newDials.get(0).getPath();
                }
                DialManager.DialManagerCallback callback = dialOperator.callback;
                if (callback != null) {
                    callback.onComplete(path);
                }
            }
        };

        WatchDialManager.DialManagerHolder.instance.updateDials(callback);
    }
}
