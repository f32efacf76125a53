/*
 * Sets up and drives watch face pushes through one process-wide instance. init must run first: it
 * creates or reuses the shared WatchfaceFilePushManager, fills the shared BLE manager's context
 * and adapters once, applies fixed connection settings, and points the push cache at the app's
 * cache directory plus "/wf". pushWatchface and stop both lock on that manager and read its busy,
 * activeTask and pushing flags. An accepted push unzips the archive on a new thread and hands the
 * result to an UnzipResultHandler. A stop either resets the transfer at once or posts a delayed
 * release task.
 */
package com.prisavan.qjs.utils;

import a50.SdkConfig;

import common.StringUtils;

import fileutil.FileScanner;
import fileutil.FileUtil2;
import fileutil.UnzipTask;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.lordanix.siflicore.error.SFError;

import app.watchface.push.ManagerReleaseTask;
import app.watchface.push.PushListener;
import app.watchface.push.UnzipResultHandler;
import app.watchface.push.WatchfaceFilePushManager;

import bluetooth.BleManager2;

import j6.BleCallbackHandler;

import m6.ConnectionHelper;

import core.SystemManager;

import logging.Logger2;

import java.lang.ref.WeakReference;

public class SFSDK {

    /**
     * Created eagerly with the class; the private constructor keeps this the only instance.
     * pushManager stays null until init runs, so pushWatchface or stop called earlier throw
     * NullPointerException on their synchronized block.
     */
    private static final SFSDK mInstance = new SFSDK();
    private WatchfaceFilePushManager pushManager;
    private PushListener callback;

    private SFSDK() {

    }

    public static SFSDK getInstance() {
        return mInstance;
    }

    /**
     * Clears only the strong listener reference; the manager keeps just a WeakReference, so after
     * this the listener may be collected and later results may not reach it.
     */
    public void cleanUp() {
        this.callback = null;
    }
    public void init(Application application) {
        // Reuses an existing shared manager, so repeated init calls share one instance.
        if (WatchfaceFilePushManager.instance == null) {
            WatchfaceFilePushManager.instance = new WatchfaceFilePushManager();
        }
        WatchfaceFilePushManager manager = WatchfaceFilePushManager.instance;
        this.pushManager = manager;
        Logger2.debug("SFWatchfaceFilePushManager", "init.version=2.0.19");
        SystemManager.getInstance();
        BleManager2 bleManager = BleManager2.Holder.instance;
        // Filled only on the first init that passes an application; later calls keep the first
        // context. bluetoothManager is left unset when the device lacks the BLE feature.
        if (bleManager.context == null && application != null) {
            bleManager.context = application;
            if (application.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                bleManager.bluetoothManager = (BluetoothManager) bleManager.context.getSystemService("bluetooth");
            }
            bleManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            bleManager.callbackHandler = new BleCallbackHandler();
            bleManager.connectionHelper = new ConnectionHelper();
        }
        // Applied on every call, even with a null application: one reconnect attempt, interval
        // 5000, connect limit 20000, operation timeout 10000.
        SdkConfig.printLog = true;
        bleManager.reConnectCount = 1;
        bleManager.reConnectInterval = 5000L;
        bleManager.connectOverTime = 20000L;
        bleManager.operateTimeout = 10000;
        // With a null application the path is left as it was; if it was never set, pushWatchface
        // fails with code 100.
        if (application != null) {
            manager.path = application.getCacheDir() + "/wf";
        }
    }

    public void pushWatchface(String mac, int deviceType, String zipPath, boolean withByteAlign, PushListener listener) {
        WatchfaceFilePushManager manager = this.pushManager;
        synchronized (manager) {
            // busy while a push runs, a transfer is active or a stop is pending
            if (manager.busy || manager.bleShell.activeTask != null || manager.pushing) {
                Logger2.warn("SFWatchfaceFilePushManager", "pushWatchfaceFile is busy!");
            } else {
                // Kept as a strong reference because the manager holds the listener only through a
                // WeakReference. Set only when the push is accepted.
                this.callback = listener;
                manager.listenerRef = new WeakReference<>(listener);
                manager.busy = true;
                // An empty path means init never received an application; busy is already set, so
                // the rejection goes through completeWithError like every other outcome.
                if (StringUtils.isEmpty(manager.path)) {
                    manager.completeWithError(new SFError(100, "sdk was not inited,please call init method first."));
                } else {
                    Logger2.debugFormat("SFWatchfaceFilePushManager",
                            "pushWatchfaceFile1 mac=%s,zipPath=%s,maxFileSliceLength=%d,withByteAlign=%s", mac, zipPath, 4096,
                            withByteAlign);
                    // Checks run in order: an empty path and a missing file both report code 15,
                    // and a failed cache directory creation reports 160.
                    if (StringUtils.isEmpty(zipPath)) {
                        manager.completeWithError(new SFError(15, "zipPath is null or empty"));
                    } else if (!FileUtil2.isFileExists(zipPath)) {
                        manager.completeWithError(new SFError(15, "zip path is not exist.path=" + zipPath));
                    } else if (FileUtil2.createDirs(manager.path)) {
                        Logger2.debug("SFWatchfaceFilePushManager", "create cache dir success.path=" + manager.path);
                        FileScanner unzipHelper = manager.unzipper;
                        String outputDir = manager.path;
                        UnzipResultHandler resultHandler = new UnzipResultHandler(manager, zipPath, mac, deviceType, withByteAlign);
                        Logger2.debugFormat("UnzipHelper", "unzipAsync zipFilePath=%s,outputDir=%s", zipPath, outputDir);
                        // The shared unzipper's listener is replaced before the thread starts, so
                        // the archive's result reaches this push's handler.
                        unzipHelper.listener = resultHandler;
                        // Unzipping runs off the caller's thread; the method returns before it
                        // finishes, and results arrive through resultHandler.
                        new Thread(new UnzipTask(unzipHelper, zipPath, outputDir)).start();
                    } else {
                        manager.completeWithError(new SFError(160, "fail to create unzip directory"));
                    }
                }
            }
        }
    }


    public void stop() {
        WatchfaceFilePushManager manager = this.pushManager;
        synchronized (manager) {
            Logger2.debug("SFWatchfaceFilePushManager", "stop");
            // pushing marks a stop in progress, so a repeated stop before it clears does nothing.
            if (manager.pushing) {
                Logger2.debug("SFWatchfaceFilePushManager", "isStopping = true,return");
            } else {
                manager.pushing = true;
                // idle: reset at once; otherwise stop and release after a delay
                if (!manager.busy && manager.bleShell.activeTask == null) {
                    manager.bleShell.reset();
                    manager.pushing = false;
                } else {
                    // The release runs on manager.handler 1000 ms later, after the transfer has
                    // been told to stop.
                    manager.bleShell.stop();
                    manager.handler.postDelayed(new ManagerReleaseTask(manager), 1000L);
                }
            }
        }
    }


}
