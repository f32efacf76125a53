/*
 * Requests statistics for a time range and fills an IntQuad from the TLV reply. buildData wraps
 * the start and end into one TLV of type 1. On DONE, parseResponse maps TLV types 1, 3, 4 and 6 to
 * the four IntQuad fields, and complete passes the IntQuad to the callback and releases the task.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.ble.connect.RecordRangeCallback;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DetailCallback;
import device.model.IntQuad;
import tlv.TlvItem;

import java.util.ArrayList;

public final class QueryDailyDetailTask extends GetTask {
    /**
     * Created once in the constructor, so fields missing from a reply keep their earlier values.
     */
    public final IntQuad stats;
    public final long startTime;
    public final long endTime;


    public QueryDailyDetailTask(long startTime, long endTime, RecordRangeCallback request) {
        super(request);
        this.startTime = startTime;
        this.endTime = endTime;
        this.stats = new IntQuad();
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((DetailCallback) this.request).onResult(this.stats);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList tlvList = TlvItem.parseList(getPayload());
            for (int i = 0; i < tlvList.size(); i = i + 1) {
                TlvItem tlv = (TlvItem) tlvList.get(i);
                // A repeated type overwrites the earlier value; types not listed are skipped.
                switch (tlv.type) {
                    case 1:
                        this.stats.firstValue = OsWidgetUtil.bytesToIntLE(tlv.value);
                        break;
                    case 2:
                    case 5:
                        // Types 2 and 5 are decoded and the result is discarded.
                        OsWidgetUtil.bytesToIntLE(tlv.value);
                        break;
                    case 3:
                        this.stats.secondValue = OsWidgetUtil.bytesToIntLE(tlv.value);
                        break;
                    case 4:
                        this.stats.thirdValue = OsWidgetUtil.bytesToIntLE(tlv.value);
                        break;
                    case 6:
                        this.stats.fourthValue = OsWidgetUtil.bytesToIntLE(tlv.value);
                        break;
                }
            }
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        byte[] startBytes = OsWidgetUtil.longToBytesLE(4, startTime / 1000);
        byte[] endBytes = OsWidgetUtil.longToBytesLE(4, endTime / 1000);
        // The eight-byte TLV value holds start seconds in bytes 0 to 3 and end seconds in bytes 4
        // to 7, each divided by 1000 with truncation.
        byte[] rangeValue = new byte[8];
        System.arraycopy(startBytes, 0, rangeValue, 0, 4);
        System.arraycopy(endBytes, 0, rangeValue, 4, 4);
        ArrayList tlvList = new ArrayList();
        tlvList.add(new TlvItem(1, 8, rangeValue));
        byte[] payload = TlvItem.encodeList(tlvList);
        // The length counts byte 5 plus the payload, and the packet adds five header bytes and one
        // closing byte. Example: if encodeList returns 10 bytes, the length is 11 and the packet
        // is 17 bytes.
        int payloadLen = payload.length + 1;
        byte[] lenBytes = OsWidgetUtil.intToBytesLE(payloadLen, 2);
        byte[] packet = new byte[payloadLen + 6];
        packet[0] = 111;
        packet[1] = -66;
        packet[2] = 112;
        packet[3] = lenBytes[0];
        packet[4] = lenBytes[1];
        packet[5] = 0;
        System.arraycopy(payload, 0, packet, 6, payload.length);
        packet[packet.length - 1] = -113;
        return packet;
    }
}
