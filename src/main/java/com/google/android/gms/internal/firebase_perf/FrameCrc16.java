package com.google.android.gms.internal.firebase_perf;

/**
 * The program's own checksum: the CRC-16 of a day-record frame's valid bytes, which the frame's
 * head carries (OriginDataReader2). CRC-16/CCITT, polynomial 0x1021, start 0xFFFF, as the program's other frames.
 */
public final class FrameCrc16 {
    public static int compute(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
