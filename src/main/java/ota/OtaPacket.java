/*
 * One update image: its type and its bytes, the first four a header and the rest payload.
 */
package ota;

import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;

public final class OtaPacket {
    public byte[] data;
    public OtaDataType type;

    public OtaPacket(OtaDataType type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public OtaPacket() {
    }
}
