/*
 * Runnable that, when run, passes the stored auto-detect state to the owner's customStateListener,
 * which is read at run time and so must be set by then.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.AutoDetectStateData;

public final class AutoDetectStateNotifier implements Runnable {
    public final AutoDetectStateProtocol own;
    public final AutoDetectStateData stateData;

    public AutoDetectStateNotifier(AutoDetectStateProtocol own, AutoDetectStateData stateData) {
        this.own = own;
        this.stateData = stateData;
    }

    @Override
    public final void run() {
        own.customStateListener.onS22AutoDetectStateChangeListener(stateData);
    }
}
