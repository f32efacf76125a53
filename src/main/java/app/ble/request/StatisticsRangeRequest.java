package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.DetailCallback;
import device.model.IntQuad;
import tlv.TlvItem;

import java.util.ArrayList;

/**
 * Counts the sleep records in a time range: the range query (0xBE) that DeviceInfoTask sends,
 * with the range under tag 8, the tag that HistoryTask reads sleep with. The reply's tags 1, 3,
 * 4 and 6 fill the quad's four values.
 */
public final class StatisticsRangeRequest extends GetTask {
    public final long startTime;
    public final long endTime;
    public final IntQuad quad = new IntQuad();

    public StatisticsRangeRequest(long startTime, long endTime, DetailCallback callback) {
        super(callback);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void complete() {
        if (request != null) {
            ((DetailCallback) request).onResult(quad);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState state = super.parseResponse(data);
        if (state == DataParseState.DONE) {
            for (TlvItem item : TlvItem.decode(getPayload())) {
                int value = OsWidgetUtil.bytesToIntLE(item.value);
                if (item.tag == 1) {
                    quad.firstValue = value;
                } else if (item.tag == 3) {
                    quad.secondValue = value;
                } else if (item.tag == 4) {
                    quad.thirdValue = value;
                } else if (item.tag == 6) {
                    quad.fourthValue = value;
                }
            }
        }
        return state;
    }

    @Override
    public final byte[] buildData() {
        byte[] range = new byte[8];
        System.arraycopy(OsWidgetUtil.longToBytesLE(4, startTime / 1000L), 0, range, 0, 4);
        System.arraycopy(OsWidgetUtil.longToBytesLE(4, endTime / 1000L), 0, range, 4, 4);
        ArrayList<TlvItem> items = new ArrayList<>();
        items.add(new TlvItem(8, 8, range));
        byte[] value = TlvItem.encode(items);
        byte[] len = OsWidgetUtil.intToBytesLE(value.length + 1, 2);
        byte[] result = new byte[value.length + 7];
        result[0] = 111;
        result[1] = -66;
        result[2] = 112;
        result[3] = len[0];
        result[4] = len[1];
        System.arraycopy(value, 0, result, 6, value.length);
        result[result.length - 1] = -113;
        return result;
    }
}
