/*
 * Ignores packets shorter than 20 bytes; otherwise passes the MAC, the raw bytes, the listener and
 * the bytes' int form in a PhoneControlTask to a.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IDeviceControlPhoneModelState;
import com.evmero.protocol.util.VpBleByteUtil;

/**
 * 手机操作状态
 */

public final class PhoneModelStateCommand extends com.evmero.protocol.a_2 {

    public final void notifyPhoneModelState(String mac, byte[] value, IDeviceControlPhoneModelState listener) {
        if (value.length < 20) return;
        int[] values = VpBleByteUtil.byte2HexToIntArr(value);
        this.a(new PhoneControlTask(this, mac, value, listener, values));
    }
}
