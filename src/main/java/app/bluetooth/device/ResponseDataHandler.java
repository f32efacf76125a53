/*
 * Sends a 20-byte query with only its first two bytes set and the rest zero. Each reply whose
 * second byte is 5 is handed to a ByteResponseTask through a(...).
 */
package app.bluetooth.device;

import app.ble.callback.ByteResponseTask;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IResponseListener;

/** 响应数据处理器：发送查询指令并处理设备应答帧。 */
public final class ResponseDataHandler extends com.evmero.protocol.a_2 {
    public IResponseListener responseListener;

    @Override
    public void H(com.inuker.bluetooth.library.a_2 client, String address,
                          ble.ResponseCallback callback) {
        super.H(client, address, callback);
        byte[] cmd = new byte[20];
        cmd[0] = -73;
        cmd[1] = 5;
        super.send(cmd, client, address, callback);
    }

    @Override
    public void a(byte[] value, IListener listener) {
        super.a(value, listener);
        responseListener = (IResponseListener) listener;
        // Replies with any other second byte still reach super.a and update the listener, but
        // produce no task; a reply shorter than two bytes throws here.
        if (value[1] == 5) {
            a(new ByteResponseTask(this, value));
        }
    }
}
