/*
 * Collects a list of Heartrate records that arrive over several frames. The id and callback go to
 * MultiGetTask. Once the inherited multi-frame parse reports DONE, every gathered frame is turned
 * into one Heartrate. complete delivers the list to the ItemListCallback and then releases the
 * task.
 */
package app.ble.request;

import device.callback.ItemListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.model.Heartrate;
import app.bluetooth.task.MultiGetTask;

import java.util.ArrayList;

public final class GetRecordListRequest extends MultiGetTask {
    public ArrayList<Heartrate> records;
    public GetRecordListRequest(int id, ItemListCallback callback) {
        super(callback, id);

    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((ItemListCallback) request).onSuccess(records);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState r = super.parseResponse(data);
        if (r == DataParseState.DONE) {
            ArrayList frames = this.frames;
            // A fresh list is built on each DONE, so records reflects only the frames present at
            // that point; zero frames give an empty list rather than null.
            records = new ArrayList<>();
            for (int i = 0; i < frames.size(); i++) {
                // The frames list is untyped, so each element is cast to byte[], and an element of
                // any other type throws ClassCastException here.
                byte[] value = (byte[]) frames.get(i);
                Heartrate record = new Heartrate(value);
                records.add(record);
            }
        }
        return r;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x5B, 0x70, 0x02, 0x0, 0x00, 0x00, (byte) 0x8F};
    }
}
