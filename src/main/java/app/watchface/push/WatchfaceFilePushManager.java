/*
 * Coordinates a watch-face push and relays its events to a PushListener on the main looper. It
 * takes the shared BleShell, creating it if needed, and registers itself as that shell's
 * TransferCallback. Status, progress and completion from the shell then arrive in the three
 * callback methods and are re-posted as notifier runnables. The listener is held weakly, so events
 * are dropped once it has been collected or if none was set. Errors raised before the transfer
 * starts go through completeWithError, which notifies right away and clears busy.
 */
package app.watchface.push;

import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.error.SFError;

import app.ble.listener.TransferCallback;
import app.pushflow.PushInfoMaker;
import bleshell.BleShell;
import fileutil.FileScanner;
import logging.Logger2;

import java.lang.ref.WeakReference;

public final class WatchfaceFilePushManager implements TransferCallback {

    public static WatchfaceFilePushManager instance;
    public final BleShell bleShell;
    public final FileScanner unzipper;
    public final Handler handler;

    public final PushInfoMaker infoMaker;

    public WeakReference<PushListener> listenerRef;
    public String path;
    public boolean busy;

    public boolean pushing = false;

    public WatchfaceFilePushManager() {

        // The shell is created once and shared, so a second manager points the shell's callback at
        // itself.
        if (BleShell.instance == null) {
            BleShell.instance = new BleShell();
        }
        this.bleShell = BleShell.instance;
        this.bleShell.callback = this;
        this.handler = new Handler(Looper.getMainLooper());
        this.infoMaker = new PushInfoMaker();
        this.unzipper = new FileScanner();
    }

    @Override
    public final void onProgress(int status) {
        Logger2.infoFormat("SFWatchfaceFilePushManager", "bleShellOnStatusChanged status=%d", status);
        PushListener l = getListener();
        if (l != null) {
            handler.post(new StatusNotifier(l, status));
        }
    }

    @Override
    public final void onProgress(long sent, long total) {
        PushListener l = getListener();
        if (l != null) {
            handler.post(new ProgressNotifier(l, sent, total));
        }
    }

    @Override
    public final void onComplete(boolean success, SFError error) {
        Logger2.infoFormat("SFWatchfaceFilePushManager", "bleShellComplete success=%s,error=%s", success, error);
        PushListener l = getListener();
        if (l != null) {
            // The listener hears of completion 500 ms after the shell reports it, while the
            // release below is posted without delay, so release runs first.
            handler.postDelayed(new CompleteNotifier(l, success, error), 500);
        }
        // The shell is released even when no listener is attached.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                bleShell.release();
            }
        });
    }

    public final void completeWithError(SFError error) {
        Logger2.infoFormat("SFWatchfaceFilePushManager", "completeWithError:%s", error.toString());
        PushListener l = getListener();
        if (l != null) {
            handler.post(new ErrorNotifier(l, error));
        }
        // busy is cleared whether or not any listener received the error.
        busy = false;
    }

    public final PushListener getListener() {
        // Returns null both when no listener was set and when the weak reference has been cleared.
        return listenerRef == null ? null : listenerRef.get();
    }
}
