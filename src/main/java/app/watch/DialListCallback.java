/*
 * Receives the result of listing the watch file system. On success it hands the files to
 * WatchDialManager.loadFatFiles, which resets the dial lists and starts reading each watch entry.
 * On failure it releases the shared singleton, which clears the dial state and both listeners.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

public final class DialListCallback implements OnWatchOpCallback<ArrayList<FatFile>> {
    public final WatchDialManager manager;

    public DialListCallback(WatchDialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ArrayList<FatFile> fatFiles) {
        Log.e(WatchDialManager.TAG, "获取杰理文件系统成功");
        Log.e(WatchDialManager.TAG, "STEP.4-【START】==============================获取文件系统成功============================== 文件数:" + fatFiles.size());
        WatchDialManager.loadFatFiles(manager, fatFiles);
    }

    @Override
    public void onFailed(BaseError baseError) {
        Log.e(WatchDialManager.TAG, "STEP.4-【START】==============================获取文件系统失败==============================");

        Log.e(WatchDialManager.TAG, "获取表盘列表失败：" + baseError.toString());
        WatchDialManager.InstanceHolder.INSTANCE.release2();
    }
}
