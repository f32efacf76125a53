/*
 * Filters a watch file listing down to names that start with WATCH or watch and hands them to a
 * WatchFileLoader thread. That thread reports to the wrapped callback through
 * WatchListLoadCallback. ThreadStateWatcher clears fileManager.thread when the loader finishes, so
 * a new load can start only after the previous one ends.
 */
package app.watch;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;

public final class DialListLoadCallback implements OnWatchOpCallback {
    public final WatchManager fileManager; // 文件管理工具类
    public final OnWatchOpCallback callback; // 回调对象

    /**
     * @param fileManager 文件管理工具类
     * @param callback    回调对象
     */
    public DialListLoadCallback(WatchManager fileManager, WatchListCallback callback) {
        this.fileManager = fileManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object fatFiles) {
        // A null result is treated like an empty list, so it clears watchList and reports an empty
        // success.
        ArrayList<FatFile> files = (ArrayList<FatFile>) fatFiles;
        // 过滤出以 WATCH 或 watch 开头的文件
        ArrayList<FatFile> watchFiles = new ArrayList<>();
        if (files != null) {
            for (FatFile file : files) {
                // The match is case-sensitive on these two prefixes only, so a name such as Watch1
                // is skipped.
                if (!file.getName().startsWith("WATCH") && !file.getName().startsWith("watch")) {
                    continue;
                }
                watchFiles.add(file);
            }
        }
        if (!watchFiles.isEmpty()) {
            // 创建并启动文件加载线程
            if (fileManager.thread == null) {
                fileManager.thread = new WatchFileLoader(fileManager, watchFiles, fileManager.new WatchListLoadCallback(callback), new ThreadStateWatcher(this));
                fileManager.thread.start();
            }
        } else {
            // 清空文件列表并回调空列表
            fileManager.watchList.clear();
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        }
    }

    @Override
    public void onFailed(BaseError error) {
        // 清空文件列表并回调失败
        fileManager.watchList.clear();
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
