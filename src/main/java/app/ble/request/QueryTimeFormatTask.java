/*
 * Queries the device's time format and reports it as a TimeFormat to a TimeFormatCallback. The
 * reply is a TLV list, and its first type 1 entry carries the value.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.TimeFormatCallback;
import tlv.TlvItem;

import java.util.ArrayList;

public final class QueryTimeFormatTask extends GetTask {

    /**
     * Null on a fresh task until a DONE reply includes a type 1 TLV.
     */
    public TimeFormat timeFormat;


    public QueryTimeFormatTask(TimeFormatCallback timeFormatCallback) {
        super(timeFormatCallback);
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((TimeFormatCallback) this.request).onSuccess(this.timeFormat);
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
                if (tlv.type == 1) {
                    // The TLV value is decoded with bytesToIntLE and mapped through
                    // TimeFormat.valueOf; returning here ignores any later type 1 entries.
                    this.timeFormat = TimeFormat.valueOf(OsWidgetUtil.bytesToIntLE(tlv.value));
                    return state;
                }
            }
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        // Byte 5 is 1, the same value SetTimeFormatTask writes at that position.
        return new byte[]{111, 15, 112, 1, 0, 1, -113};
    }
}
