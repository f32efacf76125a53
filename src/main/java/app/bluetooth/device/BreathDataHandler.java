/*
 * Turns a breath-measurement packet into a BreathData object and builds the two fixed 20-byte
 * commands that K and U send. The packet's values are copied into the object, which is then
 * wrapped, together with this handler and the number 3, in a BreathDataNotifier passed to the
 * inherited a(...) method. The listener passed to a(byte[], IListener) is cast and kept in a
 * field, so only the most recent one is stored.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBreathDataListener;
import com.evmero.protocol.model.datas.BreathData;
import com.evmero.protocol.util.VpBleByteUtil;

public final class BreathDataHandler extends com.evmero.protocol.a_2 {
    public IBreathDataListener breathDataListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        breathDataListener = (IBreathDataListener) listener;
        BreathData breathData = new BreathData();
        // index 4 is read, so at least 5 bytes are needed
        if (data.length >= 5) {
            // Positions 1 to 4 of the converted array fill the four fields; position 0 is skipped.
            int[] numbers = VpBleByteUtil.byte2HexToIntArr(data);
            breathData.setFunctionState(numbers[1]);
            breathData.setDeviceState(numbers[2]);
            breathData.setProgressValue(numbers[3]);
            breathData.setValue(numbers[4]);
        }
        // A packet under 5 bytes still reaches this point, so an unfilled BreathData is passed on
        // instead of being dropped; only a null listener skips the hand-off.
        if (breathDataListener != null) {
            a(new androidx.camera.camera2.internal.compat.BreathDataNotifier(3, this, breathData));
        }
    }

    @Override
    public final void K(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback) {
        super.K(client, mac, callback);
        // Each command is a 20-byte frame with only bytes 0 and 1 set and the other 18 left at
        // zero; K's frame differs from U's only in byte 1.
        byte[] data = new byte[20];
        data[0] = (byte) 0x82;
        data[1] = 1;
        super.send(data, client, mac, callback);
    }

    @Override
    public final void U(com.inuker.bluetooth.library.a_2 client, String mac, ResponseCallback callback) {
        super.U(client, mac, callback);
        // Same frame layout as in K, but with byte 1 set to 2; the superclass call runs before the
        // send.
        byte[] data = new byte[20];
        data[0] = (byte) 0x82;
        data[1] = (byte) 0x02;
        super.send(data, client, mac, callback);
    }
}
