/*
 * Runnable that tells an ISportModelStateListener the sport has stopped; it carries no data.
 */
package app.ble.callback;

import com.evmero.protocol.listener.data.ISportModelStateListener;

/**
 * ISportModelStateListener： SportStopped
 * onSportStopped
 */
public final class SportStoppedTask implements Runnable {
    public final Object listener;

    /**
     * The listener is stored as Object and cast back in run; a null listener fails at run time,
     * not here.
     */
    public SportStoppedTask(ISportModelStateListener iSportModelStateListener) {
        this.listener = iSportModelStateListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ISportModelStateListener) this.listener).onSportStopped();
    }
}
