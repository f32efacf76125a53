/*
 * Handles the result of an MTU request. On success it stores the usable payload size in the
 * gateway adapter. On failure it halves the requested MTU and retries while the half is still
 * above 23. The success path and the final failure both post message 10030 to notifyHandler, so
 * the flow continues either way.
 */
package app.ble.connect;

import android.os.Message;

import androidx.datastore.core.okio.BluetoothSdkLog;
import gateway.BleGateway;
import ble.callback2.ResultCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

public final class MtuCallback extends ResultCallback {
    public final int mtu;

    public MtuCallback(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public final void onResult(int mtu) {
        BluetoothSdkLog.info("成功设置MTU：" + mtu);
        // MTU 有效载荷要到 ATT 层扣除 3 字节 Header
        int payload = mtu - 3;
        if (payload > 0) {
            BleGateway.AdapterHolder.INSTANCE.packetSize = payload;
        }
        Message msg = BleConnectionHub.notifyHandler.obtainMessage();
        msg.what = 10030;
        BleConnectionHub.notifyHandler.sendMessage(msg);
    }

    @Override
    public final void onError(BleException e) {
        BluetoothSdkLog.info("onSetMTUFailure:" + e);
        // Halving starts from this callback's requested mtu: 64 retries with 32, while 40 gives
        // 20, which stops the retries and leaves packetSize unchanged.
        int nextMtu = mtu / 2;
        if (nextMtu > 23) {
            BleConnectionHub.requestMtu(nextMtu);
        } else {
            BluetoothSdkLog.error("设置MTU失败");
            Message msg = BleConnectionHub.notifyHandler.obtainMessage();
            msg.what = 10030;
            BleConnectionHub.notifyHandler.sendMessage(msg);
        }

    }
}
