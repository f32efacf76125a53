/*
 * Holds the dial state shared by the callback classes: the photo dial, the server and system dial
 * lists, the pending queue walked during loading, and the converted image paths. updateDials lists
 * the watch file system and passes the result to loadFatFiles, whose loaders and message callbacks
 * sort the files and report through DialUpdateListener. convertBgpImage converts images and, once
 * the thumbnail is ready with the big picture set, makes the photo dial current. Sending the
 * thumbnail and big picture and enabling the background follow, reported through
 * DialActionListener. Failure paths call release2 on the shared instance.
 */
package app.watch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.response.TargetInfoResponse;

import java.util.ArrayList;
import java.util.Locale;

import logging.Logger2;

/**
 * 表盘管理器
 */
public final class WatchDialManager {

    /**
     * Log tag shared by the dial classes, so their logs can be filtered together.
     */
    public static final String TAG = WatchDialManager.class.getSimpleName() + "-杰理-";
    // -------- 状态字段 --------
    public volatile boolean updating = false;
    // -------- 接口 --------
    public interface DialUpdateListener {
        void onUpdateStart();

        void onUpdateComplete();

        void onUpdateFailed(BaseError err);

        void onBusy();

        /**
         * Receives the manager's own serverFatFiles list, not a copy, so its contents change when
         * the next load clears and refills it.
         */
        void onDialsLoaded(ArrayList<FatFile> all);
    }
    /**
     * Set by updateDials and set to null by release2, so each use checks it first.
     */
    public DialUpdateListener updateListener;
    public interface DialActionListener {
        void onStart2();
        /**
         * Progress
         */
        void onProgress();

        /**
         * 处理完成
         */
        void onFinish();

        /**
         * 处理异常退出
         */
        void onError();

        /**
         * Retry
         */
        void onRetry();

        /**
         * 取消传输
         */
        void onCancel();
    }
    /**
     * Gets thumbnail transfer events from ScaleProgressListener and errors from enableFatFile;
     * release2 sets it to null, so each use checks it first.
     */
    public DialActionListener actionListener;

    public interface DialStateListener {
    }
    //jieli

    public final ArrayList<FatFile> serverFatFiles = new ArrayList<>();
    /**
     * Both dial lists are filled by DialMessageCallback and cleared at the start of each
     * loadFatFiles run and by release2.
     */
    public final ArrayList<FatFile> systemFatFiles = new ArrayList<>();
    /**
     * Photo dial found during loading; it stays null until a message with the matching marker is
     * read and is reset by a new load or release2.
     */
    public FatFile picFatFile;

    /**
     * Static, so it holds one init result for the process; it is set from the init code in
     * WatchSystemCallback and reset by release2.
     */
    public static volatile boolean systemInitialized = false;//初始化sdk是否成功


    /**
     * Dial files still waiting for their message. The head is the one being requested, and
     * DialMessageCallback removes each file when it answers.
     */
    public final ArrayList<FatFile> pendingFatFiles = new ArrayList<>();

    public String inPath, outPath;
    /**
     * Set when the big picture conversion succeeds; the thumbnail step needs it non-empty before
     * switching dials.
     */
    public String bigPicPath = null;
    /**
     * Set when the thumbnail conversion succeeds; it is the file sent after the photo dial is made
     * current.
     */
    public String scaledPicPath = null;
    public final BmpConvert bmpConverter = new BmpConvert();
    /**
     * Main-looper handler used to delay the loading steps and background enabling.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String currentServerDialName = null;


    /**
     * Holder for the single instance, created by the JVM when the holder class is first used;
     * failure paths in the package call release2 on it.
     */
    public static final class InstanceHolder {
        public static final WatchDialManager INSTANCE = new WatchDialManager();
    }

    /**
     * The same shared instance, under the name the dial operations use.
     */
    public static final class DialManagerHolder {
        public static final WatchDialManager instance = InstanceHolder.INSTANCE;
    }

    /**
     * Clears the dial results, drops both listeners and marks the system uninitialized before
     * releasing the watch manager. The catch keeps an exception from any of these steps from
     * reaching the caller.
     */
    public void release2() {
        Logger2.e("【杰理】-JLWatchFaceManager-release");
        try {
            serverFatFiles.clear();
            systemFatFiles.clear();
            picFatFile = null;
            currentServerDialName = "";
            actionListener = null;
            updateListener = null;

            systemInitialized = false;

            WatchManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //将原图转换JL支持的图片格式
    public void convertBgpImage(String inPath, String outPath) {
        // These name checks only choose a log line; conversion runs the same way for any output
        // path.
        if (outPath.contains("bgp_w001")) {
            Log.i(TAG, "开始转换杰理表盘大图：inPath = " + inPath + ", outPath = " + outPath);
        }
        if (outPath.contains("bgp_w000")) {
            Log.i(TAG, "开始转换杰理表盘缩略图：inPath = " + inPath + ", outPath = " + outPath);
        }

        Log.e(TAG, "转换为JL的图片文件格式：inPath = " + inPath + " , outPath = " + outPath);

        TargetInfoResponse info = WatchManager.getInstance().getDeviceInfo(WatchManager.getInstance().connectedDevice);
        // The mode is 0 when device info is known and its SDK type is not 9, and 1 otherwise,
        // including when no info is returned.
        int sdkM = info != null && info.getSdkType() != 9 ? 0 : 1;

        OnConvertListener onConvertListener = new OnConvertListener() {
            @Override
            public void onStart(String s) {
                Log.e(TAG, "-bitmapConvert- 开始转换 图片 path = " + s);
            }

            @Override
            public void onStop(boolean b, String s) {
                Log.e(TAG, "-bitmapConvert-  转换完成 result = " + b + ", output = " + s);
                if (b) {
                    // Outputs are told apart by the reported path s, but the stored value is this
                    // call's outPath. For example, an s ending in BGP_W000.bmp matches after
                    // lowercasing.
                    if (s.toLowerCase().contains("bgp_w000")) {
                        scaledPicPath = outPath;
                        // Switching dials needs both paths, so a thumbnail that finishes before
                        // the big picture path is set only logs.
                        if (!TextUtils.isEmpty(bigPicPath) && !TextUtils.isEmpty(scaledPicPath)) {
                            if (picFatFile != null) {
                                Log.e(TAG, "-transferScaleBGPFile- jlBGPFileScalePath  = " + scaledPicPath + " , picFatFile = " + picFatFile);

                                if (picFatFile != null && scaledPicPath != null) {
                                    // Making the photo dial current comes first;
                                    // SetCurrentDialCallback then starts sending the thumbnail.
                                    WatchManager.getInstance().setCurrentWatchInfo(picFatFile.getPath(),  new SetCurrentDialCallback(WatchDialManager.this) );
                                } else {
                                    Log.e(TAG, "-transferScaleBGPFile- 杰理照片表盘sdk获取照片文件初始化失败  " + "重新开始 ");
                                    Log.e(TAG, "initWatchServiceDials=====================> listWatchList");
                                    Log.e(TAG, "STEP.4-【START】==============================获取文件系统==============================");
                                    WatchManager.getInstance().listWatchList(new DialListCallback(WatchDialManager.this));
                                }
                            } else {
                                Log.e(TAG, "杰理表盘获取照片表盘【FatFile】失败");
                            }
                        } else {
                            Log.e(TAG, "缩略图地址和大图地址不能为空");
                        }
                    } else if (s.toLowerCase().contains("bgp_w001")) {
                        // After the big picture is stored, a second conversion runs from
                        // retryInPath to retryOutPath, so those fields must be set before this
                        // point.
                        bigPicPath = outPath;
                        convertBgpImage(retryInPath, retryOutPath);
                    }
                }
            }
        };
        // Results arrive only through the listener above, which decides the next step from the
        // output path.
        bmpConverter.bitmapConvert(sdkM, inPath, outPath, onConvertListener);
    }


    /**
     * 使能杰理表盘文件
     *
     * @param fatFilePath 理表盘文件路径
     */
    public void enableFatFile(String fatFilePath) {
        Log.e(TAG, "-enableFatFile- 使能表盘成功   fatFilePath = " + fatFilePath);
        WatchManager watchManager = WatchManager.getInstance();
        OnWatchOpCallback<FatFile> callback = new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                if (fatFile != null) {
                    Log.e(TAG, "-enableFatFile- 使能表盘成功   FatFile = " + fatFile.toString());
                } else {
                    Log.e(TAG, "-enableFatFile- 使能表盘成功   FatFile = null ");
                }
            }

            @Override
            public void onFailed(BaseError baseError) {
                Log.e(TAG, "-enableFatFile- onFailed   baseError " + baseError.toString());

                String resultText = String.format(Locale.CHINA,
                        "----激活自定义表盘----\n结果: 失败，发送异常，%s",
                        baseError.getMessage());
                if (actionListener != null) {
                    actionListener.onError();
                }
                InstanceHolder.INSTANCE.release2();
            }
        };
        // The path and the callback above are passed to SetCustomBgCallback along with the watch
        // manager. A failure reported to that callback sends onError and releases the shared
        // instance.
        watchManager.enableCustomWatchBg(fatFilePath, new SetCustomBgCallback(watchManager, fatFilePath, callback));

    }


    /**
     * 发起杰理表盘更新
     */
    public void updateDials(DialUpdateListener listener) {
        // Only one listing runs at a time. A second call reports onBusy to the listener passed in,
        // and the running listing keeps the listener already stored.
        if (updating) {
            // 已经在更新 → 回调忙
            if (listener != null) listener.onBusy();
            return;
        }
        Log.e(TAG, "------开始更新表盘系统------");
        // The listener is stored before listing starts, so the loading chain and the failure path
        // both report to it.
        this.updateListener = listener;
        Log.e(TAG, "getWatchDialInfo=====================> listWatchList");
        updating = true;
        WatchManager.getInstance().listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> fatFiles) {
                Log.e(TAG, "【getWatchDialInfo】-获取杰理文件系统成功");
                loadFatFiles(WatchDialManager.this, fatFiles);
                // updating is cleared once the listing returns, while per-file message requests
                // may still be running. A new update can therefore start mid-walk, and its
                // loadFatFiles clears the lists.
                updating = false;
            }

            @Override
            public void onFailed(BaseError baseError) {
                Log.e(TAG, "JL-SDK 获取表盘列表失败 222:" + baseError);
                Log.e(TAG, "获取表盘列表失败：" + baseError.toString());
                updating = false;
                if (updateListener != null) {
                    updateListener.onUpdateFailed(baseError);
                }
                // Releasing after the report also sets updateListener to null, so the listener
                // must be passed in again on the next call.
                InstanceHolder.INSTANCE.release2();
            }
        });
    }

    /**
     * These fields are the input and output of the conversion started after the big picture
     * succeeds.
     */
    public String retryInPath;
    public String retryOutPath;

    /**
     * Resets all dial results, then queues only files whose lowercased path contains /watch; for
     * example, /WATCH1 and /watch2 are queued but /bgp_w000 is not. The first request is posted
     * after 100 ms. An empty queue only logs and calls no listener.
     */
    public static void loadFatFiles(WatchDialManager manager, ArrayList<FatFile> fatFiles) {
        Log.e(TAG, "******************开始获取所有表盘信息****************** fatFiles :" + fatFiles.size() + "个");
        manager.systemFatFiles.clear();
        manager.serverFatFiles.clear();
        manager.picFatFile = null;
        // Clearing the queue too means a load started mid-walk drops the earlier pending files.
        manager.pendingFatFiles.clear();
        for (FatFile fatFile :fatFiles) {
            Log.e(TAG, "获取杰理文件系统成功 fatFile = " + fatFile.toString());
            if (fatFile.getPath().toLowerCase().contains("/watch")) {
                manager.pendingFatFiles.add(fatFile);
            }
        }
        if (manager.pendingFatFiles.size() > 0) {
            manager.mainHandler.postDelayed(new FirstDialLoader(manager), 100);
        } else {
            Log.e(TAG, "获取的文件系统为空 ");
        }
    }
}
