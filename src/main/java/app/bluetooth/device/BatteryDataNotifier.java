/*
 * Runnable that, when run, hands the stored BatteryData to the owner's batteryListener, which is
 * read at run time rather than at construction.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.BatteryData;

public final class BatteryDataNotifier implements Runnable {
    public final BatteryDataProtocol own;
    public final BatteryData batteryData;

    public BatteryDataNotifier(BatteryDataProtocol own, BatteryData batteryData) {
        this.own = own;
        this.batteryData = batteryData;
    }

    @Override
    public final void run() {
        own.batteryListener.onDataChange(batteryData);
    }
}
