/*
 * Encodes music state for a device and sends it as numbered 20-byte frames. Each field becomes a
 * tag/length/value block, and the blocks are joined behind a 0xf0 header and a length byte.
 * framePacket then slices the result into 16-byte chunks, each behind a 4-byte header. The
 * volume-only a sends a single 0xa4 block. The MusicData a sends album, title, singer, play status
 * and volume blocks in that order, and frames go out in order through the inherited send.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.MusicData;
import com.evmero.protocol.util.VpBleByteUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ble.ResponseCallback;

public final class MusicPusher extends com.evmero.protocol.a_2 {
    // Builds one 20-byte frame: 4-byte header followed by up to 16 payload bytes.
    public static byte[] framePacket(int index, int packetIndex, ArrayList bytes) {
        byte[] result = new byte[20];
        result[0] = (byte) 0x99;
        result[1] = (byte) 0x01;
        // The 1-based frame number and the total frame count each take one byte via loUint16; the
        // packetIndex argument receives the count, not a position.
        result[2] = VpBleByteUtil.loUint16((short) index);
        result[3] = VpBleByteUtil.loUint16((short) packetIndex);
        // Frame n copies message bytes 16(n-1) up to 16n, stopping at the end of the list, into
        // positions 4 to 19, so a 20-byte message puts bytes 16 to 19 of frame 2 at positions 4 to
        // 7 and leaves the rest zero.
        int start = ((index - 1) * 16);
        int i = start;
        while (true) {
            if (i < start + 16) {
                if (i >= bytes.size()) {
                    break;
                }
                // start is a multiple of 16, so i % 16 turns the absolute index into this frame's
                // slot.
                result[4 + (i % 16)] = (byte) bytes.get(i);
                i++;
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, int musicLevel) {
        super.a(client, address, callback, musicLevel);
        // Volume block: tag 0xa4, length 1, then the level passed through loUint16.
        byte[] volumeTlv = {(byte) 0xa4, (byte) 0x01, VpBleByteUtil.loUint16((short) musicLevel)};
        ArrayList listVP = toByteList(volumeTlv);
        int size = listVP.size();
        // Two extra bytes hold the 0xf0 header and its length byte, so the 3-byte volume block
        // makes a 5-byte message and one frame.
        byte[] bytes = new byte[size + 2];
        bytes[0] = (byte) 0xf0;
        bytes[1] = VpBleByteUtil.loUint16((short) size);
        for (int i = 0; i < size; i++) {
            bytes[i + 2] = (byte) listVP.get(i);
        }
        ArrayList listVP2 = toByteList(bytes);
        int size2 = listVP2.size();
        // The frame count is size2 divided by 16, rounded up: a 41-byte message gives 2 full
        // frames plus 9 bytes, so 3 frames.
        int mod = size2 % 16;
        int frameCount = size2 / 16;
        if (mod != 0) {
            frameCount++;
        }
        ArrayList listVP3 = new ArrayList();
        for (int frame = 1; frame <= frameCount; frame++) {
            listVP3.add(framePacket(frame, frameCount, listVP2));
        }
        if (!listVP3.isEmpty()) {
            Iterator it = listVP3.iterator();
            while (it.hasNext()) {
                super.send((byte[]) it.next(), client, address, callback);
            }
        }

    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, MusicData musicData) {
        super.a(client, address, callback, musicData);
        ArrayList listVP5 = new ArrayList();
        // A null musicData builds no frames, so nothing is sent.
        if (musicData != null) {
            // A null or empty string adds no block, so a missing album moves the title block to
            // the front of the message.
            List stringPacket = stringPacket((byte) 0xa0, musicData.getMusicAlbum());
            List stringPacket2 = stringPacket((byte) 0xa1, musicData.getMusicName());
            List stringPacket3 = stringPacket((byte) 0xa2, musicData.getSingerName());
            // Play status and volume are always present as one-byte blocks tagged 0xa3 and 0xa4.
            ArrayList listVP6 = toByteList(new byte[]{(byte) 0xa3, (byte) 0x01, VpBleByteUtil.loUint16((short) musicData.getPalyStatus())});
            ArrayList listVP7 = toByteList(new byte[]{(byte) 0xa4, (byte) 0x01, VpBleByteUtil.loUint16((short) musicData.getMusicVoiceLevel())});
            ArrayList m = new ArrayList();
            m.addAll(stringPacket);
            m.addAll(stringPacket2);
            m.addAll(stringPacket3);
            m.addAll(listVP6);
            m.addAll(listVP7);
            int size = m.size();
            byte[] message = new byte[size + 2];
            message[0] = (byte) 0xf0;
            // The length byte counts only the joined blocks, not the two header bytes.
            message[1] = VpBleByteUtil.loUint16((short) size);
            for (int i = 0; i < size; i++) {
                message[i + 2] = (byte) m.get(i);
            }
            ArrayList listVP8 = toByteList(message);
            int size2 = listVP8.size();
            int mod = size2 % 16;
            int frameCount = size2 / 16;
            if (mod != 0) {
                frameCount++;
            }
            for (int frame = 1; frame <= frameCount; frame++) {
                listVP5.add(framePacket(frame, frameCount, listVP8));
            }
        }
        if (!listVP5.isEmpty()) {
            Iterator it = listVP5.iterator();
            while (it.hasNext()) {
                super.send((byte[]) it.next(), client, address, callback);
            }
        }
    }

    /**
     * Boxes every byte in order so that blocks can be joined with addAll.
     */
    public static ArrayList<Byte> toByteList(byte[] bytes) {
        ArrayList<Byte> arrayList = new ArrayList<>();
        for (byte b : bytes) {
            arrayList.add(b);
        }
        return arrayList;
    }

    public static List<Byte> stringPacket(byte b, String str) {
        try {
            // A null or empty string yields an immutable empty list, which callers here only read
            // from.
            if (str == null || str.length() == 0) {
                return Collections.emptyList();
            }
            // The length counts UTF-8 bytes rather than characters, so "éa" records a length of 3.
            byte[] bytes = str.getBytes("UTF-8");
            int length = bytes.length;
            byte[] packet = new byte[(length + 2)];
            packet[0] = b;
            packet[1] = VpBleByteUtil.loUint16((short) length);
            for (int i = 0; i < length; i++) {
                packet[i + 2] = bytes[i];
            }
            return toByteList(packet);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }
}
