/*
 * Singleton, reached through DialOpHolder, that replaces the dials on the watch. It deletes the
 * files in WatchDialManager's serverFatFiles one at a time, starting at the given index, then
 * writes a new dial from newDialPath. A failed delete stops the chain. Errors and the write are
 * posted to a main-thread handler and reported through the single callback field.
 */
package app.watch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;

import java.util.ArrayList;

public final class DialManager {

    public static final int defaultIndex = 0;
    public int currentIndex = defaultIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class DialOpHolder {
        public static final DialManager instance = new DialManager();
    }

    public interface DialManagerCallback {

        void onStart();

        void onComplete(String path);

        void onProgress(int progress);

        void onError(int errorCode, String errorMsg);
    }

    public DialManagerCallback callback;

    /**
     * @param index       表盘的索引，代表文件系统中的序号
     * @param newDialPath 新的表盘路径，如果删除成功会传输
     */
    public final void deleteDialByIndex(int index, String newDialPath) {
        Log.d("s", "杰理文件系统 deleteServiceDialByIndex 删除第 " + index + " 个表盘 newDialPath = " + newDialPath);
        WatchDialManager wix = WatchDialManager.DialManagerHolder.instance;
        // sizes is the last valid index: with 3 server files, indices 0, 1 and 2 delete, and index
        // 3 takes the write branch.
        int sizes = wix.serverFatFiles.size() - 1;
        ArrayList<FatFile> serverFatFiles = wix.serverFatFiles;
        if (index <= sizes) {
            String path = serverFatFiles.get(index).getPath();
            Log.i("s", "删除表盘" + path);
            WatchManager.getInstance().deleteWatchFile(path, new OnFatFileProgressListener() {
                @Override
                public void onStart(String s) {
                    Log.i("s", "杰理文件系统 deleteServiceDialByIndex -[onStart] : " + s);
                }

                @Override
                public void onProgress(float v) {
                    Log.i("s", "杰理文件系统 deleteServiceDialByIndex -[onProgress] : " + v);
                    // The next index is deleted as soon as progress equals 100, without waiting
                    // for this delete's onStop.
                    if (v == 100) {
                        Log.i("s", "删除表盘" + path + "成功");
                        deleteDialByIndex(index + 1, newDialPath);
                    }

                }

                @Override
                public void onStop(int i) {
                    Log.i("s", "杰理文件系统 deleteServiceDialByIndex -[onStop] : " + i);
                    // A failed deletion ends the chain: the new dial is not written, and the
                    // caller hears onError on the main thread.
                    if (i != 0) {
                        Log.i("s", "删除表盘" + path + "失败");
                        handler.post(() -> {
                            if (callback != null) callback.onError(i, "删除表盘" + path + "失败");
                        });
                    }

                }
            });
        } else {
            // Only an index equal to the list size starts the write, 500 ms later; a larger index
            // does nothing and no callback fires. For example, an empty list with index 0 goes
            // straight to the write.
            if (index == serverFatFiles.size()) {
                Log.d("s", "开始传输表盘");
                handler.postDelayed(new DialWriteTask(this, newDialPath), 500);
            }
        }
    }

}
