/*
 * Receives the DFU address from the watch, hands it to the HS DFU controller and then switches the
 * connection into HS DFU mode.
 */
package com.transsion.devices.watchcrp;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;
import com.caltenex.ble.ota.hs.HsDfuController;

public final class HsDfuAddressListener implements CRPDeviceDfuAddressCallback {
    public final HsDfuController dfuController;
    public final CrpWatchConnection connection;

    public HsDfuAddressListener(HsDfuController dfuController, CrpWatchConnection connection) {
        this.dfuController = dfuController;
        this.connection = connection;
    }

    @Override
    public final void onAddress(String address) {
        if (dfuController != null) {
            dfuController.setAddress(address);
        }
        // The connection is read at callback time; when it is null the address is still stored but
        // DFU mode is not enabled.
        CRPBleConnection bleConnection = connection.bleConnection;
        if (bleConnection != null) {
            bleConnection.enableHsDfu();
        }
    }
}
