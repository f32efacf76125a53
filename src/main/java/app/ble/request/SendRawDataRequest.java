package app.ble.request;

import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;
import device.callback.SimpleSuccessCallback;
import device.model.ElectronicCard;
import tlv.TlvItem;

import java.util.ArrayList;

/**
 * Sends an electronic-card body as it is: the set form (113) of the card command 0x42. The body
 * starts with the operation (0 add, 3 replace, 1 remove by two-byte number, as the callers build
 * it; SetEntriesRequest sends 4 to sort).
 */
public final class SendRawDataRequest extends SetTask {
    public final ContactPayloadBuilder builder;

    public SendRawDataRequest(SimpleSuccessCallback callback, ContactPayloadBuilder builder) {
        super(callback);
        this.builder = builder;
    }

    @Override
    public final byte[] buildData() {
        byte[] body = builder.data;
        byte[] len = OsWidgetUtil.intToBytesLE(body.length, 2);
        byte[] bytes = new byte[body.length + 6];
        bytes[0] = 0x6f;
        bytes[1] = 0x42;
        bytes[2] = 0x71;
        bytes[3] = len[0];
        bytes[4] = len[1];
        System.arraycopy(body, 0, bytes, 5, body.length);
        bytes[bytes.length - 1] = (byte) 0x8f;
        return bytes;
    }

    /** A card command's body, and the tagged form of one card: 1 its two-byte id, 2 its name, 3 its value. */
    public static final class ContactPayloadBuilder {
        public final byte[] data;

        public ContactPayloadBuilder(byte[] data) {
            this.data = data;
        }

        public static byte[] build(ElectronicCard card) {
            ArrayList<TlvItem> items = new ArrayList<>();
            items.add(new TlvItem(1, 2, OsWidgetUtil.intToBytesLE(card.id, 2)));
            if (card.name != null) {
                items.add(new TlvItem(2, card.name));
            }
            if (card.value != null) {
                items.add(new TlvItem(3, card.value));
            }
            return TlvItem.encode(items);
        }
    }
}
