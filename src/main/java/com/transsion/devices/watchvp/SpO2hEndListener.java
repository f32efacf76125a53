/*
 * Saves the final blood oxygen value the watch reports to the common device data repository,
 * together with the connected device address and the phone's current time. Unlike
 * SpO2hMeasureListener, it keeps no pending list.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.device.CommonDeviceDataRepo;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.ISpo2hDataListener;
import com.evmero.protocol.model.datas.Spo2hData;

public final class SpO2hEndListener implements ISpo2hDataListener {

    @Override
    public final void onSpO2HADataChange(Spo2hData data) {
        LogUtil.INSTANCE.logInfo("onSpO2HADataChange end " + data);
        long currentTimeMillis = System.currentTimeMillis();
        int value = data.getValue();

        CommonDeviceDataRepo.saveOxygenData(value, WatchVpConnection.deviceAddress, currentTimeMillis);
    }
}
