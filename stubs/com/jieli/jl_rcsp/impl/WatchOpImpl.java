// Stand-in for com.jieli.jl_rcsp.impl.WatchOpImpl of the JieLi RCSP SDK (not available here): the watch's file
// system (dials, custom backgrounds). The file system is on the watch: with none initialised here, every
// operation fails at once with an error its callback receives.
package com.jieli.jl_rcsp.impl;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WatchOpImpl extends RcspOpImpl {
    /** Sub-code of the error every operation reports: the watch system is not initialised. */
    public static final int ERR_SYSTEM_NOT_INIT = 0x3001;
    /** The file-system error code that {@link OnFatFileProgressListener#onStop} reports for the same. */
    public static final int FAT_ERR_NOT_INIT = 1;

    private final List<OnWatchCallback> watchCallbacks = new CopyOnWriteArrayList<>();

    public WatchOpImpl(int func) {
    }

    private static BaseError notInit() {
        return new BaseError(ERR_SYSTEM_NOT_INIT, "watch system is not initialised");
    }

    public void registerOnWatchCallback(OnWatchCallback callback) {
        watchCallbacks.add(callback);
    }

    public void unregisterOnWatchCallback(OnWatchCallback callback) {
        watchCallbacks.remove(callback);
    }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void getWatchMessage(String path, OnWatchOpCallback<String> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void setCurrentWatchInfo(String path, OnWatchOpCallback<FatFile> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void enableCustomWatchBg(String path, OnWatchOpCallback<FatFile> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void getCustomWatchBgInfo(String path, OnWatchOpCallback<String> callback) {
        if (callback != null) callback.onFailed(notInit());
    }

    public void createWatchFile(String path, boolean isNoNeedCheck, OnFatFileProgressListener listener) {
        if (listener != null) listener.onStop(FAT_ERR_NOT_INIT);
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        if (listener != null) listener.onStop(FAT_ERR_NOT_INIT);
    }
}
