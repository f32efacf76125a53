/*
 * Runnable that delivers one WomenData to its owner's women-data listener, reading that listener
 * from the owner only when run.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.WomenData;

public final class WomenDataNotifier implements Runnable {
    public final WomenDataProtocol owner;
    public final WomenData womenData;

    public WomenDataNotifier(WomenDataProtocol owner, WomenData womenData) {
        this.owner = owner;
        this.womenData = womenData;
    }

    @Override
    public final void run() {
        owner.womenDataListener.onWomenDataChange(womenData);
    }
}
