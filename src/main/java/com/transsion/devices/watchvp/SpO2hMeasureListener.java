/*
 * Handles live blood oxygen readings during a measurement. Readings from a free device in the
 * range 60 to 100 are queued in WatchVpConnection.pendingList under the connection's lock, and
 * SpO2hSaveResponseListener later saves the last one. A closed measurement, a wrong wear, or a
 * busy or low-battery device ends the flow through resetBloodOxyFlow, with a toast for the last
 * three.
 */
package com.transsion.devices.watchvp;

import android.app.Application;

import com.transsion.baselib.utils.ToastUtil;
import com.transsion.common.utils.ContextKt;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.ISpo2hDataListener;
import com.evmero.protocol.model.datas.Spo2hData;
import com.evmero.protocol.model.enums.EDeviceStatus;
import com.evmero.protocol.model.enums.ESPO2HStatus;

public final class SpO2hMeasureListener implements ISpo2hDataListener {
    /**
     * This connection instance is the lock guarding pendingList, shared with
     * SpO2hSaveResponseListener.
     */
    public final WatchVpConnection connection;

    public SpO2hMeasureListener(WatchVpConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onSpO2HADataChange(Spo2hData data) {
        LogUtil.INSTANCE.logInfo("onSpO2HADataChange " + data);
        // A null reading is only logged and does not reset the flow.
        if (data != null) {

            if (data.getSpState() == ESPO2HStatus.CLOSE) {
                LogUtil.INSTANCE.logInfo("onSpO2HADataChange 测量中断");
                WatchVpConnection.instance.resetBloodOxyFlow();
                return;
            }
            int value = data.getValue();
            // A value of exactly 1 is treated the same as the device reporting that it is not worn
            // correctly.
            if (value == 1 || data.getDeviceState() == EDeviceStatus.UNPASS_WEAR) {
                LogUtil.INSTANCE.logInfo("onSpO2HADataChange 未佩戴正确");
                ToastUtil toastUtil = ToastUtil.INSTANCE;
                toastUtil.showToastRes(WatchVpConnection.getApplication(), com.transsion.common.R.string.common_device_not_wear_right);
            } else {
                EDeviceStatus deviceState = data.getDeviceState();
                // A null device state gives -1 and lands in default.
                switch (deviceState == null ? -1 : caseOf(deviceState)) {
                    case 1:
                        int value2 = data.getValue();
                        // Only readings from 60 to 100 inclusive are kept: 98 is queued, while 59
                        // or 101 are dropped. Either way the method returns here, so a free device
                        // never resets the flow and readings keep arriving.
                        if (60 <= value2 && value2 < 101) {
                            synchronized (this.connection) {
                                WatchVpConnection.pendingList.add(data.getValue());
                            }
                        }
                        return;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        LogUtil.INSTANCE.logInfo("onSpO2HADataChange 设备正忙");
                        ToastUtil toastUtil2 = ToastUtil.INSTANCE;
                        toastUtil2.showToastRes(WatchVpConnection.getApplication(), com.transsion.common.R.string.common_device_busy);
                        // Unlike return, break reaches resetBloodOxyFlow below, which ends the
                        // measurement after the toast.
                        break;
                    case 9:
                        ToastUtil toastUtil3 = ToastUtil.INSTANCE;
                        Application application = WatchVpConnection.getApplication();
                        toastUtil3.showToast(application, ContextKt.getStringByName(WatchVpConnection.getApplication(), "health_battry_low"));
                        break;
                    // An unmapped status is only logged and returns, which leaves the measurement
                    // running.
                    default:
                        LogUtil.INSTANCE.logInfo("onSpO2HADataChange other");
                        return;
                }
            }
            WatchVpConnection watchVpConnection4 = WatchVpConnection.instance;
            watchVpConnection4.resetBloodOxyFlow();
        }
    }

    // 1: free (a reading), 2 to 8: busy, 9: battery low, 0: other.
    private static int caseOf(EDeviceStatus s) {
        switch (s) {
            case FREE: return 1;
            case BUSY: case DETECT_BP: case DETECT_HEART: case DETECT_FTG: case DETECT_PPG: case DETECT_AUTO_FIVE: case CHARGING: return 2;
            case CHARG_LOW: return 9;
            default: return 0;
        }
    }
}
