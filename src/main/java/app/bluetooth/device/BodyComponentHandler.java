/*
 * Reads body-composition records from the device one id at a time. sendRequest asks for a single
 * id, and handler collects that id's reply packets and decodes them into a BodyComponent once the
 * last packet arrives. It then requests the next id from ids or, when none remain, hands every
 * collected component to readListener. ids, currentIndex and totalCount drive this loop and, like
 * device, address and callback, need to be set before the first sendRequest.
 */
package app.bluetooth.device;

import annotation.Nullable;
import com.evmero.protocol.listener.data.IBodyComponentReadDataListener;
import com.evmero.protocol.model.datas.BodyComponent;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;
import util.BodyByteUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class BodyComponentHandler extends com.evmero.protocol.a_2 {
    public IBodyComponentReadDataListener readListener;

    @Nullable
    public com.inuker.bluetooth.library.a_2 device;

    @Nullable
    public String address;

    @Nullable
    public ResponseCallback callback;

    /**
     * Ids to read, in order. currentIndex points at the id whose reply is being collected, and
     * totalCount caps how many ids are requested.
     */
    public int[] ids = new int[0];

    public int currentIndex;
    public int totalCount;

    public final ArrayList<BodyComponent> components = new ArrayList<>();
    /**
     * Raw packets of the reply in progress; cleared when packet 1 arrives.
     */
    public final ArrayList<byte[]> packets = new ArrayList<>();

    public BodyComponentHandler() {
    }

    /**
     * Builds a 20-byte read command with the id little-endian in bytes 3 and 4, so id 258 is sent
     * as 2 then 1.
     */
    public final void sendRequest(int id) {
        byte[] commond = new byte[20];
        commond[0] = -109;
        commond[1] = 0x06;
        commond[2] = 0x01;
        commond[3] = VpBleByteUtil.loUint16((short) id);
        commond[4] = VpBleByteUtil.hiUint16((short) id);
        VpBleByteUtil.byte2HexForShow(commond);
        super.send(commond, device, address, callback);
    }

    @Override
    public final void handler(@Nullable byte[] response) {
        super.handler(response);
        if (response == null || response.length < 5) {
            return;
        }

        // Byte 2 is the id type, byte 3 this packet's 1-based position and byte 4 the packet
        // count; all three are compared as signed bytes.
        byte idType = response[2];       byte index = response[3];  byte total = response[4];

        // A reply that does not begin with packet 1 is appended to whatever packets remain from
        // before.
        if (index == 1) {
            this.packets.clear();
        }
        this.packets.add(response);

        if (index == total) {
            BodyComponent component = null;
            if (!this.packets.isEmpty()) {
                // bytes 5..19 of every packet are joined into one payload
                byte[] allData = new byte[15 * this.packets.size()];
                Iterator<byte[]> arrayIterator = this.packets.iterator();
                int packetOrderIndex = 0;
                while (arrayIterator.hasNext()) {
                    arrayIterator.next();
                    int i = packetOrderIndex + 1;

                    byte[] data = this.packets.get(packetOrderIndex);
                    int dataIndex = 0;
                    int len = data.length;
                    while (dataIndex < len) {
                        byte byteValue = data[dataIndex];
                        if (dataIndex >= 5 && dataIndex < 20) {
                            allData[packetOrderIndex * 15 + dataIndex - 5] = byteValue;
                        }
                        dataIndex = dataIndex + 1;
                    }
                    packetOrderIndex = i;
                }

                // Needs at least two packets (30 bytes) and a first byte of -96. Without these no
                // component is built for this id, but the loop still moves on.
                if (allData.length >= 30 && allData[0] == -96) {
                    // Fourteen 16-bit values are read from the byte pairs 2–3 up to 28–29, each
                    // passed to bytesToInt with the later byte first.
                    int fatString = BodyByteUtils.bytesToInt(allData[3], allData[2]);
                    int proteinString = BodyByteUtils.bytesToInt(allData[5], allData[4]);
                    int boneString = BodyByteUtils.bytesToInt(allData[7], allData[6]);
                    int waterString = BodyByteUtils.bytesToInt(allData[9], allData[8]);
                    int muscleString = BodyByteUtils.bytesToInt(allData[11], allData[10]);
                    int ffmString = BodyByteUtils.bytesToInt(allData[13], allData[12]);
                    int bmrString = BodyByteUtils.bytesToInt(allData[15], allData[14]);
                    int vfalString = BodyByteUtils.bytesToInt(allData[17], allData[16]);
                    int visString = BodyByteUtils.bytesToInt(allData[19], allData[18]);
                    int metabolicString = BodyByteUtils.bytesToInt(allData[21], allData[20]);
                    int somaString = BodyByteUtils.bytesToInt(allData[23], allData[22]);
                    int ourionString = BodyByteUtils.bytesToInt(allData[25], allData[24]);
                    int sodiumString = BodyByteUtils.bytesToInt(allData[27], allData[26]);
                    int pheString = BodyByteUtils.bytesToInt(allData[29], allData[28]);
                    component = new BodyComponent(fatString, proteinString, boneString, waterString, muscleString, ffmString, bmrString, vfalString, visString, metabolicString, somaString, ourionString, sodiumString, pheString);

                    component.toString();
                    if (this.currentIndex >= 0 && this.currentIndex < this.ids.length) {
                        component.setId(this.ids[this.currentIndex]);
                    }
                    component.setIdType(1);

                    // The optional time block needs a third packet: bytes 30 and 31 must be -95
                    // and 7, bytes 32 to 37 give the timestamp with the year as an offset from
                    // 2000, and byte 38 the duration.
                    if (allData.length >= 39 && allData[30] == -95 && allData[31] == 7) {
                        byte year = allData[32];
                        byte month = allData[33];
                        byte day = allData[34];
                        byte hour = allData[35];
                        byte minute = allData[36];
                        byte second = allData[37];
                        byte duration = allData[38];
                        TimeData timeData = new TimeData();
                        timeData.year = year + 2000;
                        timeData.month = month;
                        timeData.day = day;
                        timeData.hour = hour;
                        timeData.minute = minute;
                        timeData.second = second;
                        component.setTimeBean(timeData);
                        component.setDuration(duration);
                    }
                }
            }
            if (component != null) {
                // Replaces the id type of 1 set above with byte 2 of the final packet.
                component.setIdType(idType);
                this.components.add(component);
            }
            int index1 = currentIndex + 1;
            currentIndex = index1;
            // The next id is requested only while currentIndex is below both totalCount and
            // ids.length; otherwise readListener gets the list, which is not cleared here, so a
            // later run appends to it.
            if (currentIndex < totalCount && currentIndex >= 0 && currentIndex < this.ids.length) {
                sendRequest(this.ids[this.currentIndex]);
            } else {
                IBodyComponentReadDataListener biListenerImpl = this.readListener;
                if (biListenerImpl != null) {
                    biListenerImpl.readBodyComponentDataFinish(this.components);
                }
            }
        }
    }
}
