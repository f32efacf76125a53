/*
 * Relays OTA upgrade events from the SDK to the app's OnWizOtaListener and supervises the transfer
 * with a WatchDog. Starting sets TransferHelper's sending flag and starts a repeating 16 s timer,
 * and each progress update marks the watchdog alive. Error, abort and completion clear the sending
 * flag, stop the watchdog and clean OTA state, while a watchdog trigger is reported as an abort.
 * Each handler returns early when no otaListener is set, so the flag, timer and cleanup steps are
 * then skipped too.
 */
package app.wiz;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.OnWizOtaListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizSdkOtaListener;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchDogTrigger;

import java.util.Timer;

import transfer.TransferHelper;

import watchdog.WatchDog;
import watchdog.WatchDogTask;

public final class WizOtaCallback implements OnWizSdkOtaListener, OnWizWatchDogTrigger {
    public OnWizOtaListener otaListener;
    /**
     * 16000 ms serves as both the first delay and the repeat period of the timer started in
     * onUpgradeProgressStarting.
     */
    public final WatchDog watchDog = new WatchDog(16000L);

    public WizOtaCallback() {
        // Reading the shared instance loads the transfer helper.
        TransferHelper transferHelper = TransferHelper.INSTANCE;
        // Registers this object so the watchdog can call onWatchDogTrigger.
        this.watchDog.listener = this;
    }

    @Override
    public void onError(int i, String str) {
        OnWizOtaListener onWizOtaListener = this.otaListener;
        if (onWizOtaListener == null) {
            return;
        }
        onWizOtaListener.onError(i, str);
        // The app is notified before the sending flag is cleared, the watchdog stopped and OTA
        // state cleaned.
        TransferHelper.INSTANCE.setIsSendingFile2(false);
        this.watchDog.stop2();
        TransferHelper.INSTANCE.cleanOta2();
    }

    @Override
    public void onUpgradeAborted() {
        OnWizOtaListener onWizOtaListener = this.otaListener;
        if (onWizOtaListener == null) {
            return;
        }
        onWizOtaListener.onUpgradeAborted();
        TransferHelper.INSTANCE.setIsSendingFile2(false);
        this.watchDog.stop2();
        TransferHelper.INSTANCE.cleanOta2();
    }

    @Override
    public void onUpgradeCompleted() {
        OnWizOtaListener onWizOtaListener = this.otaListener;
        if (onWizOtaListener == null) {
            return;
        }
        // Progress is truncated, so a last update of 0.999 shows 99; reporting 100 here lets the
        // app see a full bar before completion.
        onWizOtaListener.onUpgradeProgressChanged(100);
        this.otaListener.onUpgradeCompleted();
        TransferHelper.INSTANCE.setIsSendingFile2(false);
        this.watchDog.stop2();
        TransferHelper.INSTANCE.cleanOta2();
    }

    @Override
    public void onUpgradeProgressChanged(int i) {
    }

    @Override
    public void onUpgradeProgressChanged(int i, Double progress) {
        if (this.otaListener == null) {
            return;
        }
        // progress is a fraction, and the cast truncates: 0.376 becomes 37. A null progress throws.
        this.otaListener.onUpgradeProgressChanged((int) (progress.doubleValue() * 100.0d));
        // Marks the watchdog alive after each reported progress.
        this.watchDog.alive = Boolean.TRUE;
    }

    @Override
    public void onUpgradeProgressStarting() {
        OnWizOtaListener onWizOtaListener = this.otaListener;
        if (onWizOtaListener == null) {
            return;
        }
        onWizOtaListener.onUpgradeProgressStarting();
        TransferHelper.INSTANCE.setIsSendingFile2(true);
        WatchDog watchDog = this.watchDog;
        // Any earlier timer is cancelled before a new one is made, so a restarted upgrade runs
        // only one timer. The first check comes 16 s after start and then every 16 s.
        watchDog.triggered = Boolean.TRUE;
        if (watchDog.timer != null) {
            watchDog.timer.cancel();
        }
        Timer timer = watchDog.timer = new Timer();
        WatchDogTask watchDogTask = new WatchDogTask(watchDog);
        long period = watchDog.timeoutMillis;
        timer.scheduleAtFixedRate(watchDogTask, period, period);
    }

    @Override
    public void onWatchDogTrigger() {
        WizManager.printLog("wizsdk-SdkOtaListener", " onWatchDogTrigger() call");
        OnWizOtaListener onWizOtaListener = this.otaListener;
        if (onWizOtaListener != null) {
            // The trigger reaches the app as an abort and OTA state is cleaned. With no listener,
            // only the log line above happens.
            onWizOtaListener.onUpgradeAborted();
            TransferHelper.INSTANCE.cleanOta2();
        }
    }
}
