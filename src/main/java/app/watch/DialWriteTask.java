/*
 * Runnable that uploads the dial file at dialPath through a WatchFileCreator and routes its events
 * to DialManager's callback. Progress is forwarded as it arrives. The result comes through
 * onDialChanged: success schedules a DialListRefreshTask, and failure posts onError with the
 * creator's code and message.
 */
package app.watch;

import android.util.Log;

/**
 * 更新表盘的具体任务
 */
public final class DialWriteTask implements Runnable {

    public final DialManager dialOperator;
    public final String dialPath; // 表盘路径

    public DialWriteTask(DialManager dialOperator, String dialPath) {
        this.dialOperator = dialOperator;
        this.dialPath = dialPath;
    }

    @Override
    public void run() {
        // The creator is also the listener given to createWatchFile at the end, so both listeners
        // are attached before the upload starts.
        WatchFileCreator creator = new WatchFileCreator(WatchManager.getInstance(), dialPath);
        creator.progressListener = new WatchFileCreator.WatchFileProgressListener() {
            @Override
            public void onProgress(int progress) {
                // 更新进度回调
                dialOperator.callback.onProgress(progress);
            }
        };
        creator.dialChangeListener = new DialChangeListener() {
            @Override
            public void onDialChanged(DialError error) {
                int code = error.code;
                // Code 0 means the insert succeeded. The list is refreshed after 500 ms, and the
                // refresh ends in onComplete, or in onError when it fails or is busy.
                if (code == 0) {
                    // 表盘插入成功，刷新表盘列表
                    Log.i("s", "传输表盘后更新表盘");
                    dialOperator.handler.postDelayed(new DialListRefreshTask(dialOperator), 500);
                } else {
                    // 表盘插入失败
                    Log.e("s", "表盘插入失败");
                    // Errors are posted to the main-thread handler, so onError runs there even if
                    // the creator reports from another thread.
                    dialOperator.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialManager.DialManagerCallback callback = dialOperator.callback;
                            if (callback != null) {
                                callback.onError(error.code, error.message);
                            }
                        }
                    });
                }
            }
        };
        // 只启动一次，且需要有表盘文件路径
        if (!creator.started) {
            creator.started = true;
            String filePath = creator.filePath;
            // A null path means createWatchFile is not called, yet started is already true and no
            // callback fires.
            if (filePath != null) {
                creator.watchManager.createWatchFile(filePath, false, creator);
            }
        }
    }
}
