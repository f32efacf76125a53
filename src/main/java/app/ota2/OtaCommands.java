/*
 * Builds the 12-byte start-OTA command: the SDK's OTA_CMD_START value as 4 little-endian bytes,
 * followed by 8 zero bytes.
 */
package app.ota2;

import app.annotation3.NonNull2;

/**
 * 构建OTA控制命令。
 */
public final class OtaCommands {

    /**
     * 构建开始OTA命令。
     */
    @NonNull2
    public static byte[] buildStartCommand() {
        // 开始OTA命令值，按小端序写入前4字节
        int cmd = com.pritezo.melritec.sdk.v2.ota.OtaCommand.OTA_CMD_START.getValue();
        byte[] d = new byte[4];
        // Low byte first: a value of 0x01020304 would give the bytes 04 03 02 01.
        d[0] = (byte) (cmd & 0xFF);
        d[1] = (byte) ((cmd >> 8) & 0xFF);
        d[2] = (byte) ((cmd >> 16) & 0xFF);
        d[3] = (byte) ((cmd >> 24) & 0xFF);

        // 其后8字节均为0
        byte[] b = new byte[8];
        b[0] = 0x0;
        b[1] = 0x0;
        b[2] = 0x0;
        b[3] = 0x0;
        b[4] = 0x0;
        b[5] = 0x0;
        b[6] = 0x0;
        b[7] = 0x0;

        // Command bytes fill offsets 0 to 3 and zeros fill offsets 4 to 11.
        byte[] payload = new byte[d.length + b.length];
        System.arraycopy(d, 0, payload, 0, d.length);
        System.arraycopy(b, 0, payload, d.length, b.length);
        return payload;
    }

}
