/*
 * Once the watch answers the write, saves one blood oxygen value and empties
 * WatchVpConnection.pendingList. This happens under the same connection lock SpO2hMeasureListener
 * takes to add readings, so no reading slips in between the read and the clear.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.device.CommonDeviceDataRepo;
import com.evmero.protocol.listener.base.IBleWriteResponse;

public final class SpO2hSaveResponseListener implements IBleWriteResponse {
    public final WatchVpConnection connection;

    public SpO2hSaveResponseListener(WatchVpConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onResponse(int status) {
        synchronized (this.connection) {
            // The status code is not checked; the save and the clear happen for any response.
            long currentTimeMillis = System.currentTimeMillis();
            // Saves 0 when pendingList is empty, else its last value.
            Integer num = (Integer) kotlin.collections.CollectionsKt.lastOrNull(WatchVpConnection.pendingList);
            int i = 0;
            if (num != null) {
                i = num.intValue();
            }

            CommonDeviceDataRepo.saveOxygenData(i, WatchVpConnection.deviceAddress, currentTimeMillis);
            WatchVpConnection.pendingList.clear();
        }
    }
}
