/*
 * Receives progress events while a file is written to the watch and forwards them to the action
 * listener of the given WatchDialManager. Each progress tick becomes an onProgress call. On stop
 * with code 0, it resolves the FAT path of the manager's bigPicPath, posts enableFatFile on
 * mainHandler after 100 ms, and calls onRetry and then onCancel. Any nonzero code reports onError
 * and then calls release2 on the shared WatchDialManager instance.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.utils.FatUtil;

import java.util.Locale;

/**
 * 上传表盘到手表的监听器
 */
public final class DialFileTransListener implements OnFatFileProgressListener {
    public final WatchDialManager dialManager;

    public DialFileTransListener(WatchDialManager dialManager) {
        this.dialManager = dialManager;
    }

    @Override
    public final void onStart(String s) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 大图  onStart s = " + s);
    }


    @Override
    public final void onProgress(float v) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 大图  onProgress v = " + v);

        // The listener is read again on every tick and may be null, in which case progress is only
        // logged; the float value itself is never forwarded.
        WatchDialManager.DialActionListener dialActionListener = dialManager.actionListener;
        if (dialActionListener != null) {
            dialActionListener.onProgress();
        }
    }

    @Override
    public final void onStop(int i) {
        androidx.recyclerview.widget.ErrorCodeLog.log("-createWatchFile- 大图  onStop i = ", i, WatchDialManager.TAG);
        String fileName = "自定义背景";
        String format = String.format(Locale.CHINA, "----插入%s结束----\n结果：", fileName);
        if (i == 0) {
            androidx.recyclerview.widget.ErrorCodeLog.log("-传输完成- 大图  onStop i = ", i, WatchDialManager.TAG);
            // The path is computed now, before the delay, so the posted task enables the file
            // resolved at stop time even if bigPicPath changes during the 100 ms.
            final String path = FatUtil.getFatFilePath(dialManager.bigPicPath);
            /*启用表盘*/
            dialManager.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialManager.enableFatFile(path);
                }
            }, 100);

            WatchDialManager.DialActionListener dialActionListener = dialManager.actionListener;
            if (dialActionListener != null) {
                dialActionListener.onRetry();
                dialManager.actionListener.onCancel();
            }
        } else {
            // Code 20 and every other nonzero code end the same way for the caller: onError with
            // no code or message, then release2.
            if (i == 20) {
                WatchDialManager.DialActionListener dialActionListener = dialManager.actionListener;
                if (dialActionListener != null) {
                    dialActionListener.onError();
                }
            } else {
                String errMsg = FatUtil.getFatFsErrorCodeMsg(i);
                WatchDialManager.DialActionListener dialActionListener = dialManager.actionListener;
                if (dialActionListener != null) {
                    dialActionListener.onError();
                }
            }
            WatchDialManager.DialManagerHolder.instance.release2();
        }
    }
}
