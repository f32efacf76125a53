/*
 * Builds, once at class initialisation, a table indexed by BTStatus ordinal that gives CONNECTED,
 * DISCONNECTED and BROADCASTING the labels 1, 2 and 3; every other constant keeps 0.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.BTInfo;

// Maps BTStatus ordinals to switch case labels.
public final class BtStatusSwitchHolder {
    public static final int[] $SwitchMap$com$evmero$protocol$model$datas$BTInfo$BTStatus = new int[BTInfo.BTStatus.values().length];

    static {
        $SwitchMap$com$evmero$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.CONNECTED.ordinal()] = 1;
        $SwitchMap$com$evmero$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.DISCONNECTED.ordinal()] = 2;
        $SwitchMap$com$evmero$protocol$model$datas$BTInfo$BTStatus[BTInfo.BTStatus.BROADCASTING.ordinal()] = 3;
    }
}
