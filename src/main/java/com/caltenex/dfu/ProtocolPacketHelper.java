/*
 * Sizes and frames outgoing packets according to the protocol version held by the shared
 * BleSession. getMaxPacketSize returns the session MTU for V2; for every other version it returns
 * 256 or 64 depending on the version string. wrapWithHeader returns V2 and V3 data unchanged. Any
 * other version gets a CRC-16 frame whose marker depends on whether packetLength is 64, so the
 * size from getMaxPacketSize also selects the frame layout.
 */
package com.caltenex.dfu;

import android.text.TextUtils;

import com.caltenex.ble.conn.type.CRPProtocolVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ble.session.BleSession;
import packet.PacketFormat;

public final class ProtocolPacketHelper implements PacketFormat {

    public static int getMaxPacketSize(String version) {
        int maxPacketSize = 256;
        BleSession session = BleSession.Holder.INSTANCE;
        // V3 gets no special case here and falls through to the version-string parsing.
        boolean isProtocolV2 = session.protocolVersion == CRPProtocolVersion.V2 ? true : false;
        if (isProtocolV2) {
            return session.mtu;
        }
        // Digit groups of the third dash-separated part are folded into one number, e.g.
        // "a-b-v1.6.5" gives 1, then 106, then 10605. Fewer than three parts leaves 0.
        String[] parts = TextUtils.isEmpty(version) ? null : version.split("-");
        int subVersion = 0;
        if (null != parts && parts.length >= 3) {
            Matcher matcher = Pattern.compile("\\d+").matcher(parts[2]);
            ArrayList<Integer> temp = new ArrayList<Integer>();
            while (matcher.find()) {
                // A digit run too large for an int makes Integer.valueOf throw
                // NumberFormatException.
                temp.add(Integer.valueOf(matcher.group(0)));
            }
            Iterator<Integer> iterator = temp.iterator();
            while (iterator.hasNext()) {
                subVersion = subVersion * 100 + iterator.next();
            }
        }
        // Anything below 10605 (1.6.5), including an empty version, limits packets to 64 bytes.
        if (10605 > subVersion) {
            maxPacketSize = 64;
        }
        return maxPacketSize;
    }

    /**
     * For V2 and V3 the same array is returned, not a copy.
     */
    public static byte[] wrapWithHeader(int packetLength, byte[] data) {
        CRPProtocolVersion protocolVersion = BleSession.Holder.INSTANCE.protocolVersion;
        boolean isProtocolV2 = protocolVersion == CRPProtocolVersion.V2 ? true : false;
        boolean isProtocolV3 = protocolVersion == CRPProtocolVersion.V3 ? true : false;
        if (!isProtocolV2 && !isProtocolV3) {
            byte[] wrapedData;
            if (packetLength == 64) {
                byte prefix1 = (byte) 0xff;
                byte prefix2 = (byte) 0xff;
                // Both branches use the same seed, 65258, so only the prefix and layout differ
                // between the two frames.
                byte[] dataCrc16 = DfuUtils.crc16(65258, data);
                // 0xFF 0xFF, checksum, length byte, data
                wrapedData = new byte[(byte) (3 + dataCrc16.length + data.length)];
                wrapedData[0] = prefix1;
                wrapedData[1] = prefix2;
                System.arraycopy(dataCrc16, 0, wrapedData, 2, dataCrc16.length);
                // The length byte holds only the low 8 bits of data.length and does not count the
                // checksum or the prefix.
                wrapedData[dataCrc16.length + 2] = (byte) data.length;
                System.arraycopy(data, 0, wrapedData, 3 + dataCrc16.length, data.length);
            } else {
                byte prefix = (byte) 0xfe;
                byte[] dataCrc16 = DfuUtils.crc16(65258, data);
                // 0xFE, checksum, length byte, data
                wrapedData = new byte[dataCrc16.length + data.length + 2];
                wrapedData[0] = prefix;
                System.arraycopy(dataCrc16, 0, wrapedData, 1, dataCrc16.length);
                wrapedData[dataCrc16.length + 1] = (byte) data.length;
                System.arraycopy(data, 0, wrapedData, dataCrc16.length + 2, data.length);
            }
            // The 64-byte frame is one byte longer than the other because of its two-byte prefix.
            data = wrapedData;
        }
        return data;
    }

}
