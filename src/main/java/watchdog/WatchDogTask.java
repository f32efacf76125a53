/*
 * Timer task that checks a WatchDog once per run: a set alive flag is consumed by resetting it,
 * while a cleared flag counts as a timeout.
 */
package watchdog;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchDogTrigger;

import java.util.TimerTask;

import transfer.TransferHelper;

public final class WatchDogTask extends TimerTask {

    public final WatchDog watchDog;

    public WatchDogTask(WatchDog watchDog) {
        this.watchDog = watchDog;
    }

    @Override
    public final void run() {
        WizManager.printLog("SendFileWatchDog", "isAlive =" + watchDog.alive);
        Boolean bool;
        // Two-run example: alive TRUE on run one becomes FALSE; if nothing sets it again, run two
        // clears sending, resets triggered, notifies the listener and cancels this task.
        if (watchDog.alive) {
            WatchDog dog = watchDog;
            bool = Boolean.FALSE;
            dog.alive = bool;
        } else {
            WizManager.printLog("SendFileWatchDog", "timeout. begin to cancel()");
            TransferHelper.INSTANCE.setIsSendingFile2(false);
            bool = Boolean.FALSE;
            WatchDog dog = watchDog;
            dog.triggered = bool;
            dog = watchDog;
            OnWizWatchDogTrigger trigger = dog.listener;
            if (trigger != null) {
                trigger.onWatchDogTrigger();
            }

            this.cancel();
        }
    }

}
