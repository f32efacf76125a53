/*
 * Holds watchdog state shared with WatchDogTask: boxed alive and triggered flags, both FALSE at
 * construction, a listener, and an optional timer. stop2 clears the helper's sending-file flag,
 * cancels the timer when it is set, and resets triggered.
 */
package watchdog;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchDogTrigger;

import java.util.Timer;

import transfer.TransferHelper;

public final class WatchDog {

    public final long timeoutMillis;
    public Timer timer;
    /**
     * Non-null from construction, and WatchDogTask unboxes it directly, so setting it to null
     * would throw.
     */
    public Boolean alive;
    public Boolean triggered;
    public OnWizWatchDogTrigger listener;

    public WatchDog(long timeoutMillis) {
        Boolean bool = Boolean.FALSE;
        this.alive = bool;
        // Touches the helper so that it is initialized
        TransferHelper helper = TransferHelper.INSTANCE;
        this.triggered = bool;
        this.timeoutMillis = timeoutMillis;
    }

    public final void stop2() {
        WizManager.printLog("SendFileWatchDog", "stop()");
        TransferHelper.INSTANCE.setIsSendingFile2(false);
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        this.triggered = Boolean.FALSE;
    }

}
