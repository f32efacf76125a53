/*
 * Follows the transfer of the converted thumbnail that SetCurrentDialCallback starts, forwarding
 * start and progress to the action listener. On a successful stop it schedules enabling the custom
 * background at the thumbnail's file-system path and reports finish. If both the big picture and
 * photo dial are known, it then sends the big picture. Any other stop code reports an error and
 * releases the shared manager.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.utils.FatUtil;

import java.util.Locale;

public final class ScaleProgressListener implements OnFatFileProgressListener {
    public final SetCurrentDialCallback parent;

    public ScaleProgressListener(SetCurrentDialCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(float v) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 缩略图  onProgress v = " + v);
        if (parent.manager.actionListener != null) {
            parent .manager.actionListener.onProgress();
        }
    }

    @Override
    public void onStart(String s) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 缩略图  onStart s = " + s);
        if (parent.manager.actionListener != null) {
            parent.manager.actionListener.onStart2();
        }
    }

    @Override
    public void onStop(int i) {
        Log.e(WatchDialManager.TAG, "-createWatchFile- 缩略图   onStop i = " + i);
        String resultText = String.format(Locale.CHINA, "----插入%s结束----\n结果：", "自定义背景");
        // Stop code 0 is success; every other code takes the failure branch.
        if (i == 0) {
            // The path is computed now and captured as final, so the delayed task uses this value
            // even if scaledPicPath changes within the 100 ms wait.
            final String path = FatUtil.getFatFilePath(parent.manager.scaledPicPath);
            parent.manager.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    parent  .manager.enableFatFile(path);
                }
            }, 100);
            if (parent.manager.actionListener != null) {
                parent  .manager.actionListener.onFinish();
            }
            // onFinish has already been reported when this second transfer starts, so the listener
            // hears finish before the big picture is sent.
            if (parent .manager.bigPicPath != null && parent  .manager.picFatFile != null) {
                Log.e(WatchDialManager.TAG, "切换到照片表盘 ---》 fatFile = " + parent.manager.picFatFile.toString());
                WatchManager.getInstance().createWatchFile(parent .manager.bigPicPath, true, new DialFileTransListener(parent.manager));
            }
        } else {
            // Code 20 and every other failure code both end in onError, followed by release2
            // below.
            if (i == 20) {
                if (parent.manager.actionListener != null) {
                    parent.manager.actionListener.onError();
                }
            } else {
                String errorMsg = FatUtil.getFatFsErrorCodeMsg(i);
                if (parent.manager.actionListener != null) {
                    parent.manager.actionListener.onError();
                }
            }
            WatchDialManager.InstanceHolder.INSTANCE.release2();
        }
    }
}
