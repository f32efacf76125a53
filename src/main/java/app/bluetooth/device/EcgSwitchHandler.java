/*
 * Builds the 20-byte ECG switch command and picks ECG switch replies out of incoming packets.
 * a(byte[], IListener) stores the listener before calling handler. A reply is forwarded only when
 * a listener has been set and bytes 3 to 6 carry the expected marker. Forwarding happens through
 * an EcgSwitchTask handed to the inherited a.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IECGSwitchListener;

public final class EcgSwitchHandler extends com.evmero.protocol.a_2 {
    /**
     * Replaced on every a(byte[], IListener) call; handler ignores replies while it is null.
     */
    public IECGSwitchListener ecgListener;
    public ResponseCallback writeCallback;

    @Override
    public final void a(byte[] value, IListener listener) {
        ecgListener = (IECGSwitchListener) listener;
        handler(value);
    }

    /**
     * Only bytes 0 to 6 are set, with switchValue at byte 2; bytes 7 to 19 stay zero.
     */
    public final byte[] buildEcgCommand(byte switchValue) {
        byte[] packet = new byte[20];
        int i = 0;
        while (i < 20) {
            switch (i) {
                case 0:
                    packet[i] = (byte) -108;
                    i++;
                    break;
                case 1:
                    packet[i] = 5;
                    i++;
                    break;
                case 2:
                    packet[i] = switchValue;
                    i++;
                    break;
                case 3:
                    packet[i] = 85;
                    i++;
                    break;
                case 4:
                    packet[i] = 1;
                    i++;
                    break;
                case 5:
                    packet[i] = 115;
                    i++;
                    break;
                case 6:
                    packet[i] = 64;
                    i++;
                    break;
                default:
                    i++;
                    break;
            }
        }
        return packet;
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        // Short packets are dropped after the base class has seen them.
        if (value.length < 20) {
            return;
        }
        // The marker 85, 1, 115, 64 is the same one buildEcgCommand writes into bytes 3 to 6.
        if (value[3] == 85 && value[4] == 1 && value[5] == 115 && value[6] == 64 && ecgListener != null) {
            a(new EcgSwitchTask(this, value));
        }
    }
}
