/*
 * Sends a weather report to the device: a named base Weather followed by an optional list of
 * further Weather entries. Fixed TLV items carry the base fields, and several of them are sent as
 * zero. Each list entry adds one five-byte TLV item. TlvItem.encode flattens the items, and the
 * result is framed with a two-byte little-endian length and a closing 0x8F.
 */
package app.ble.request;

import device.callback.SimpleSuccessCallback;
import device.model.Weather;
import app.bluetooth.task.SetTask;
import tlv.TlvItem;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;
import java.util.List;

public final class SetReminderConfigRequest extends SetTask {

    public final Weather base;

    public final List<Weather> items;

    public final String name;



    public SetReminderConfigRequest(SimpleSuccessCallback callback, Weather base, String name, ArrayList<Weather> items) {
        super(callback);
        this.name = name;
        this.base = base;
        this.items = items;
    }

    @Override
    public final byte[] buildData() {
        ArrayList<TlvItem> tlvItems = new ArrayList<>();
        TlvItem name_item = new TlvItem(0x02, name);
        TlvItem type_item = new TlvItem(0x03, 1, base.type);
        TlvItem base_temperature_item = new TlvItem(0x04, 1, base.currentTemperature);
        // The items with tags 0x05, 0x11, 0x0C and 0x1F always carry 0 rather than any field of
        // base.
        TlvItem current_temperature_item = new TlvItem(0x05, 1, 0);
        TlvItem min_temperature_item = new TlvItem(0x08, 1, base.minimumTemperature);
        TlvItem max_temperature_item = new TlvItem(0x09, 1, base.maximumTemperature);
        TlvItem sendible_temperature_item = new TlvItem(0x0A, 1, base.sendibleTemperature);
        TlvItem uvi_item = new TlvItem(0x11, 4, 0);
        TlvItem rain_item = new TlvItem(0x0C, 4, 0);
        TlvItem aqi_item = new TlvItem(0x1F, 1, 0);
        // Items go into the list in this order, so the 0x05 item comes after 0x08 and 0x09 rather
        // than in tag order.
        tlvItems.add(name_item);
        tlvItems.add(type_item);
        tlvItems.add(base_temperature_item);
        tlvItems.add(min_temperature_item);
        tlvItems.add(max_temperature_item);
        tlvItems.add(current_temperature_item);
        tlvItems.add(sendible_temperature_item);
        tlvItems.add(uvi_item);
        tlvItems.add(rain_item);
        tlvItems.add(aqi_item);
        // A null or empty list only leaves out the 0x1D items; the frame still goes out with all
        // the base items.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                Weather wt = items.get(i);
                // Each entry packs its 1-based position, its type as two little-endian bytes, then
                // its minimum and maximum cut to one byte each. A second entry with type 300,
                // minimum -5 and maximum 8 gives {0x02, 0x2C, 0x01, 0xFB, 0x08}.
                byte[] payload = new byte[5];
                byte[] types = OsWidgetUtil.intToBytesLE(wt.type, 2);
                payload[0] = (byte) (i + 1);
                payload[1] = types[0];
                payload[2] = types[1];
                payload[3] = (byte) wt.minimumTemperature;
                payload[4] = (byte) wt.maximumTemperature;
                TlvItem item = new TlvItem(0x1D, 5, payload);
                tlvItems.add(item);
            }
        }
        byte[] payload = TlvItem.encode(tlvItems);
        byte[] lenBytes = OsWidgetUtil.intToBytesLE(payload.length, 2);
        // Unlike SendTextRequest, the length covers only the TLV bytes and the body starts at
        // index 5. A 40-byte encoding gives length 40 and a 46-byte frame: header at 0 to 4, TLV
        // at 5 to 44, and 0x8F at 45.
        int arrlen = payload.length + 6;
        byte[] bytes = new byte[arrlen];
        byte[] head = new byte[]{0x6F, 0x78, 0x71, lenBytes[0], lenBytes[1]};
        System.arraycopy(head,0,bytes,0,head.length);
        bytes[arrlen - 1] = (byte) 0x8F;
        System.arraycopy(payload, 0, bytes, 5, payload.length);
        return bytes;
    }
}
