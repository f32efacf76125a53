/*
 * Queries a single name and reports it to a StringCallback, taking the first TLV of type 0 in the
 * reply as UTF-8 text.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.StringCallback;
import tlv.TlvItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class QueryStringTask extends GetTask {
    /**
     * Null on a fresh task until a DONE reply contains a type 0 TLV.
     */
    public String name;


    public QueryStringTask(StringCallback stringCallback) {
        super(stringCallback);
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((StringCallback) this.request).onSuccess(this.name);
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
                // The early return keeps the first type 0 entry, so later ones and all other types
                // are ignored.
                if (tlv.type == 0) {
                    this.name = new String(tlv.value, StandardCharsets.UTF_8);
                    return state;
                }
            }
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        // Same bytes as QueryStringListTask's request except byte 5, which is 1 here.
        return new byte[]{111, 17, 112, 1, 0, 1, -113};
    }
}
