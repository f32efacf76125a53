package app.watch;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.utils.FatUtil;

import java.util.Locale;

/**
 * Writes a dial file to the watch, reports its progress and, once written, makes it the current
 * dial. The outcome goes to dialChangeListener.
 */
public final class WatchFileCreator implements OnFatFileProgressListener, DialChangeListener {

    public interface WatchFileProgressListener {
        void onProgress(int progress);
    }

    public final WatchManager watchManager;
    public final String filePath;
    public boolean started;
    public WatchFileProgressListener progressListener;
    public DialChangeListener dialChangeListener;

    public WatchFileCreator(WatchManager watchManager, String filePath) {
        this.watchManager = watchManager;
        this.filePath = filePath;
    }

    @Override
    public void onStart(String path) {
    }

    @Override
    public void onProgress(float progress) {
        if (progressListener != null) {
            progressListener.onProgress((int) progress);
        }
    }

    @Override
    public void onStop(int result) {
        started = false;
        if (result == 0) {
            watchManager.setCurrentWatchInfo(FatUtil.getFatFilePath(filePath), new WatchDialCallback(this));
        } else {
            onDialChanged(new DialError(result, String.format(Locale.CHINA, "----插入表盘结束----\n结果：%s", FatUtil.getFatFsErrorCodeMsg(result))));
        }
    }

    @Override
    public void onDialChanged(DialError error) {
        if (dialChangeListener != null) {
            dialChangeListener.onDialChanged(error);
        }
    }
}
