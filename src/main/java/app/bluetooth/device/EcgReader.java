/*
 * Collects multi-frame ECG records from a device and parses each one into an EcgDetectResult. A
 * frame kind of 0 clears the frame buffer and 1 appends to it. A 2 joins the buffered payloads,
 * parses them and stores the result, then either calls requestPacket for the next entry of offsets
 * or, after packetCount records, passes a DispatchRunnable to the inherited a. Parsing walks
 * tag/length segments tagged 0xA1 to 0xA4 through readSegment. The device, address, callback,
 * offsets and packetCount fields must be set before the first requestPacket.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGReadDataListener;
import com.evmero.protocol.model.datas.EcgDetectResult;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.EECGResultType;
import com.evmero.protocol.util.VpBleByteUtil;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import ble.ResponseCallback;
import unnamed.HexParser;

public final class EcgReader extends com.evmero.protocol.a_2 {
    public IECGReadDataListener ecgListener;
    public com.inuker.bluetooth.library.a_2 device;
    public String address;
    public ResponseCallback callback;
    /**
     * Offsets requested in order; packetIndex indexes this array and packetCount bounds it.
     */
    public int[] offsets;
    /**
     * Raw frames buffered for the current record; only a 0 frame empties this list.
     */
    public final ArrayList packets = new ArrayList();
    public int packetCount = 0;
    public int packetIndex = 0;
    /**
     * Parsed results in arrival order; a record whose parse throws adds nothing.
     */
    public final ArrayList results = new ArrayList();
    /**
     * When true, the first eight bytes of the 0xA3 segment are also decoded by BitPackedIdDecoder.
     */
    public boolean diseaseEnabled = false;

    // Reads a length-prefixed segment; the 0xA2 segment carries a two-byte length.
    public static byte[] readSegment(ByteBuffer wrap, String mark, byte[] data) {
        // The length byte is read signed, so a one-byte length of 0x80 or more comes out negative
        // and is rejected below.
        int length = wrap.get();
        if (mark.equals("0xA2")) {
            // For 0xA2 the byte just read and the following byte are combined by
            // twoByteToUnsignedInt, with the following byte passed first.
            length = VpBleByteUtil.twoByteToUnsignedInt(wrap.get(), (byte) length);
        }
        if (length < 0 || length > wrap.remaining()) {
            throw new BufferUnderflowException();
        }
        // Positions in wrap are used as indices into data, so wrap must cover data from offset 0,
        // as parseEcg's wrap does; the buffer is moved past the segment before the copy.
        int position = wrap.position();
        ((Buffer) wrap).position(position + length);
        byte[] segment = new byte[length];
        System.arraycopy(data, position, segment, 0, length);
        return segment;
    }

    public final void requestPacket(int offset) {
        // Two fixed header bytes, then the offset's low and high bytes after a cast to short; the
        // other 16 bytes stay zero.
        byte[] command = new byte[20];
        command[0] = (byte) 151;
        command[1] = (byte) 3;
        command[2] = VpBleByteUtil.loUint16((short) offset);
        command[3] = VpBleByteUtil.hiUint16((short) offset);
        VpBleByteUtil.byte2HexForShow(command);
        super.send(command, this.device, this.address, this.callback);
    }

    public final EcgDetectResult parseEcg(byte[] data) {
        EcgDetectResult ecgDetectResult = new EcgDetectResult();
        ecgDetectResult.setType(EECGResultType.DATA_FORM_AUTO);
        int length = data.length;
        ByteBuffer order = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Each pass reads one tag byte, compared in signed form, so -95 to -92 are 0xA1 to 0xA4;
        // any other byte is skipped and the next byte is read as a tag.
        while (order.position() < length) {
            int i = order.get();
            switch (i) {
                case -95:
                    byte[] read = readSegment(order, "0xA1", data);
                    int[] hexToIntArr = VpBleByteUtil.byte2HexToIntArr(read);
                    TimeData timeData = new TimeData();
                    // The 0xA1 segment needs at least eight bytes: year from bytes 1 and 0, month
                    // to second from bytes 2 to 6, duration from byte 7 as a signed byte; a
                    // shorter segment throws, and handler catches it.
                    timeData.setYear(VpBleByteUtil.twoByteToUnsignedInt(read[1], read[0]));
                    timeData.setMonth(hexToIntArr[2]);
                    timeData.setDay(hexToIntArr[3]);
                    timeData.setHour(hexToIntArr[4]);
                    timeData.setMinute(hexToIntArr[5]);
                    timeData.setSecond(hexToIntArr[6]);
                    ecgDetectResult.setTimeBean(timeData);
                    ecgDetectResult.setDuration(read[7]);
                    VpBleByteUtil.byte2HexForShow(read);
                    break;
                case -94:
                    ecgDetectResult.setOriginSign(VpBleByteUtil.byte2HexToIntArr(readSegment(order, "0xA2", data)));
                    break;
                case -93:
                    byte[] read2 = readSegment(order, "0xA3", data);
                    VpBleByteUtil.byte2HexForShow(read2);
                    int[] values = VpBleByteUtil.byte2HexToIntArr(read2);
                    // The 0xA3 segment needs at least 13 bytes: bytes 0 to 7 form result8, and
                    // bytes 8, 9 and 10 give the heart, respiration and HRV averages.
                    int[] result8 = {values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7]};
                    ecgDetectResult.setResult8(result8);
                    if (this.diseaseEnabled) {
                        ecgDetectResult.setDiseaseResult(new BitPackedIdDecoder().decodeIds(result8));
                    }
                    ecgDetectResult.setAveHeart(values[8]);
                    ecgDetectResult.setAveResRate(values[9]);
                    ecgDetectResult.setAveHrv(values[10]);
                    String[] hexToStrArr = VpBleByteUtil.byte2HexToStrArr(read2);
                    // QT joins the hex strings of bytes 12 and 11 and parses them base 16; strings
                    // "01" and "90" give Integer.valueOf("0190", 16), which is 400.
                    ecgDetectResult.setAveQT(Integer.valueOf(hexToStrArr[12] + hexToStrArr[11], 16));
                    break;
                default:
                    if (i != -92) {
                        break;
                    } else {
                        byte[] read3 = readSegment(order, "0xA4", data);
                        VpBleByteUtil.byte2HexForShow(read3);
                        // This frequency is overwritten two steps below by the value parsed from
                        // the strings of bytes 1 and 0.
                        ecgDetectResult.setFrequency(VpBleByteUtil.byte2HexToIntArr(read3)[0]);
                        String[] hexToStrArr2 = VpBleByteUtil.byte2HexToStrArr(read3);
                        int a = HexParser.appendAndParse(new StringBuilder().append(hexToStrArr2[1]), hexToStrArr2[0], 16);
                        // Draw frequency joins the hex strings of bytes 3 and 2 and parses them
                        // base 16.
                        int intValue = Integer.valueOf(hexToStrArr2[3] + hexToStrArr2[2], 16).intValue();
                        ecgDetectResult.setFrequency(a);
                        ecgDetectResult.setDrawfrequency(intValue);
                        break;
                    }
            }
        }
        return ecgDetectResult;
    }

    @Override
    public final void handler(byte[] value) {
        VpBleByteUtil.byte2HexForShow(value);
        // The third byte picks the frame kind: 0 resets the buffer, 1 buffers, 2 completes a
        // record; any other value is ignored.
        switch (value[2]) {
            case 1:
                this.packets.add(value);
                return;
            case 2:
                byte[] ecgBitmaps;
                if (this.packets.isEmpty()) {
                    ecgBitmaps = new byte[0];
                } else {
                    // Each buffered frame gives its bytes from index 5 on, placed at 15 times its
                    // position, so three 20-byte frames fill 45 bytes and the second frame's byte
                    // 5 lands at index 15; with no frames parseEcg gets an empty array and returns
                    // a result holding only its type.
                    ecgBitmaps = new byte[15 * this.packets.size()];
                    for (int i = 0; i < this.packets.size(); i++) {
                        byte[] packet = (byte[]) this.packets.get(i);
                        for (int pos = 5; pos < packet.length; pos++) {
                            ecgBitmaps[(i * 15) + pos - 5] = packet[pos];
                        }
                    }
                }
                VpBleByteUtil.byte2HexForShow(ecgBitmaps);
                // A failed parse is printed and skipped, but it still counts toward packetIndex,
                // so the sequence of requests goes on.
                try {
                    EcgDetectResult parseEcg = parseEcg(ecgBitmaps);
                    this.results.add(parseEcg);
                    parseEcg.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.packetIndex++;
                // Once packetIndex reaches packetCount a DispatchRunnable is passed to a; before
                // that, the next offset is requested, which starts the next frame sequence.
                if (this.packetIndex >= this.packetCount) {
                    a(new DispatchRunnable(this, 0));
                    return;
                } else {
                    requestPacket(this.offsets[this.packetIndex]);
                    return;
                }
            case 0:
                this.packets.clear();
                return;
            default:
                return;
        }
    }
}
