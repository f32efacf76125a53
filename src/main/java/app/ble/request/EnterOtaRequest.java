package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * Asks the watch to enter OTA mode for the transfer with the given four-byte id: the set form of
 * command 0x10 with the id as payload.
 */
public final class EnterOtaRequest extends SetTask {
    public final byte[] otaId;

    public EnterOtaRequest(SimpleSuccessCallback callback, byte[] otaId) {
        super(callback);
        this.otaId = otaId;
    }

    @Override
    public final byte[] buildData() {
        byte[] bytes = new byte[otaId.length + 6];
        bytes[0] = 0x6F;
        bytes[1] = 0x10;
        bytes[2] = 0x71;
        bytes[3] = (byte) otaId.length;
        bytes[4] = 0;
        System.arraycopy(otaId, 0, bytes, 5, otaId.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }
}
