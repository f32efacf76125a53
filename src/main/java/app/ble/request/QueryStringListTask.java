/*
 * Queries a list of names and reports them to a StringListCallback, decoding each TLV of type 0 in
 * the reply as UTF-8 text.
 */
package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.StringListCallback;
import tlv.TlvItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class QueryStringListTask extends GetTask {

    /**
     * Created once and never cleared, so each DONE parse appends to the same list that complete
     * passes on.
     */
    public final ArrayList<String> names;


    public QueryStringListTask(StringListCallback stringListCallback) {
        super(stringListCallback);
        this.names = new ArrayList();
    }


    @Override
    public final void complete() {
        if (this.request == null) {
            release();
        } else {
            ((StringListCallback) this.request).onSuccess(this.names);
            release();
        }
    }


    @Override
    public final DataParseState parseResponse(byte[] payload) {
        DataParseState state = super.parseResponse(payload);
        if (state == DataParseState.DONE) {
            ArrayList tlvList = TlvItem.parseList(getPayload());
            for (int i = 0; i < tlvList.size(); i = i + 1) {
                TlvItem tlv = (TlvItem) tlvList.get(i);
                // Entries keep reply order and other TLV types are skipped; a reply without type 0
                // adds nothing.
                if (tlv.type == 0) {
                    String listName = new String(tlv.value, StandardCharsets.UTF_8);
                    this.names.add(listName);
                }
            }
        }
        return state;
    }


    @Override
    public final byte[] buildData() {
        // Differs from QueryStringTask's request only in byte 5, which is 0 here and 1 there.
        return new byte[]{111, 17, 112, 1, 0, 0, -113};
    }
}
