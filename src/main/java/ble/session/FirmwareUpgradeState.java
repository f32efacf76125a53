/*
 * Keeps the current firmware version info in an AtomicReference so threads can read and swap it
 * atomically. The one shared instance is reached through Holder.
 */
package ble.session;

import com.caltenex.ble.trans.upgrade.bean.FirmwareVersionInfo;

import java.util.concurrent.atomic.AtomicReference;

public final class FirmwareUpgradeState {

    public final AtomicReference<FirmwareVersionInfo> firmwareInfo = new AtomicReference<>();

    public static final class Holder {
        public static final FirmwareUpgradeState instance = new FirmwareUpgradeState();
    }
}
