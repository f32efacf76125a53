/*
 * Get task that requests one time range and returns four ints gathered from a TLV reply. buildData
 * packs the start and end, cut from milliseconds to whole seconds, into one TLV item inside a
 * framed command. When the base parseResponse reports DONE, the payload is TLV-decoded and
 * selected tags fill the shared IntQuad. complete() then hands that IntQuad to the callback before
 * release().
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DetailCallback;
import device.model.IntQuad;
import app.ble.connect.DailyRangeCallback;
import tlv.TlvItem;

import java.util.ArrayList;

/**
 * 指定时间范围内数据的查询命令任务
 */
public final class DeviceInfoTask extends GetTask {
    
    public final long startTime, endTime;
    public final IntQuad quad;
    
    public DeviceInfoTask(long startTime, long endTime, DailyRangeCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
        // Created once per task and filled in place, so values from the reply accumulate here;
        // fields whose tag never arrives keep what the IntQuad constructor set.
        this.quad = new IntQuad();
    }
    
    @Override
    public final void complete() {
        if (this.request == null) {
            release();
            return;
        }
        ((DetailCallback)this.request).onResult(this.quad);
        release();
    }
    
    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            ArrayList<TlvItem> items = TlvItem.decode(getPayload());

            for (TlvItem item : items) {
                int tag = item.tag;
                IntQuad quad = this.quad;
                byte[] value = item.value;
                // Tags 1, 3, 4 and 6 fill the four fields in that order, tags 2 and 5 are read
                // without being stored, and any other tag is skipped. A repeated tag overwrites
                // the earlier value.
                switch (tag) {
                    case 1:
                        quad.firstValue = OsWidgetUtil.bytesToIntLE(value);
                        break;
                    case 2:
                        OsWidgetUtil.bytesToIntLE(value);
                        break;
                    case 3:
                        quad.secondValue = OsWidgetUtil.bytesToIntLE(value);
                        break;
                    case 4:
                        quad.thirdValue = OsWidgetUtil.bytesToIntLE(value);
                        break;
                    case 5:
                        OsWidgetUtil.bytesToIntLE(value);
                        break;
                    case 6:
                        quad.fourthValue = OsWidgetUtil.bytesToIntLE(value);
                }
            }
        }
        return state;
    }
    
    @Override
    public final byte[] buildData() {
        // Division truncates to whole seconds, so 5,999 ms becomes 5.
        byte[] startTimestamp = OsWidgetUtil.longToBytesLE(4, this.startTime / 1000L);
        byte[] endTimestamp = OsWidgetUtil.longToBytesLE(4, this.endTime / 1000L);
        
        byte[] timeRange = new byte[8];
        System.arraycopy(startTimestamp, 0, timeRange, 0, 4);
        System.arraycopy(endTimestamp, 0, timeRange, 4, 4);
        
        ArrayList<TlvItem> items = new ArrayList<>();
        items.add(new TlvItem(4, 8, timeRange));
        byte[] value = TlvItem.encode(items);
        
        // The count covers the TLV bytes plus the zero written at index 5, so a 10-byte TLV gives
        // 11.
        byte[] len = OsWidgetUtil.intToBytesLE(value.length + 1, 2);
        byte[] result = new byte[6 + value.length + 1];
        
        result[0] = 111;
        result[1] = -66;
        result[2] = 112;
        result[3] = len[0];
        result[4] = len[1];
        result[5] = 0;
        
        System.arraycopy(value, 0, result, 6, value.length);
    
        result[result.length - 1] = -113;
        
        return result;
    }
}
