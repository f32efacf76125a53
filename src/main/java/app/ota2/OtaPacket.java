/*
 * Holds the byte array to send during an OTA transfer; the constructor sets no field, so payload
 * starts null.
 */
package app.ota2;

import app.annotation3.Nullable2;

/**
 * OTA传输过程中需要传输的数据包。
 */
public final class OtaPacket {

    // 要传输的数据
    @Nullable2
    public byte[] payload;

    public OtaPacket() {
        // 要传输的类型
        com.pritezo.melritec.sdk.v2.ota.a_2 type = com.pritezo.melritec.sdk.v2.ota.a_2.OTA_FILE_NONE;
    }

}
