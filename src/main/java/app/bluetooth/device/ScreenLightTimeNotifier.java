/*
 * Runnable that delivers one ScreenLightTimeData to its owner's screen-light-time listener,
 * reading that listener from the owner only when run.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.ScreenLightTimeData;

public final class ScreenLightTimeNotifier implements Runnable {
    public final ScreenLightTimeProtocol owner;
    public final ScreenLightTimeData screenLightTime;

    public ScreenLightTimeNotifier(ScreenLightTimeProtocol owner, ScreenLightTimeData screenLightTime) {
        this.owner = owner;
        this.screenLightTime = screenLightTime;
    }

    @Override
    public final void run() {
        owner.screenLightTimeListener.onScreenLightTimeDataChange(screenLightTime);
    }
}
