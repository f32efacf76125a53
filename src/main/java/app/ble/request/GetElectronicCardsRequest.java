package app.ble.request;

import app.bluetooth.task.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.ValueCallback;
import device.model.ElectronicCard;
import tlv.TlvItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the electronic cards: the card command 0x42 (ReadStringRequest reads one card's value with
 * sub-code 1, SetEntriesRequest sorts them with 4) with sub-code 0, answered by the sub-code and
 * one tagged item a card: the card's id as tag, its UTF-8 name as value.
 */
public final class GetElectronicCardsRequest extends GetTask {
    public final List<ElectronicCard> cards = new ArrayList<>();

    public GetElectronicCardsRequest(ValueCallback<List<ElectronicCard>> callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void complete() {
        if (request != null) {
            ((ValueCallback<List<ElectronicCard>>) request).onSuccess(cards);
        }
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            cards.clear();
            if (payload.length < 1) {
                return DataParseState.ERROR;
            }
            for (TlvItem item : TlvItem.decode(Arrays.copyOfRange(payload, 1, payload.length))) {
                ElectronicCard card = new ElectronicCard();
                card.id = item.type;
                card.name = new String(item.value, StandardCharsets.UTF_8);
                cards.add(card);
            }
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6f, 0x42, 0x70, 1, 0, 0, (byte) 0x8f};
    }
}
