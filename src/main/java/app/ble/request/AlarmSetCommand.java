/*
 * Encodes one alarm as a list of TLV items inside a set command sent at Urgent priority. buildData
 * adds optional fields only when they hold data and encodes the items with TlvItem.encode. It then
 * wraps the result with a mode byte, the alarm id, and the frame header and trailer.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.SimpleSuccessCallback;
import tlv.TlvItem;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.ArrayList;

public final class AlarmSetCommand extends SetTask {
    public final Alarm alarm;
    public final CRUD operation;

    public AlarmSetCommand(SimpleSuccessCallback request, CRUD operation, Alarm alarm) {
        super(request);
        this.operation = operation;
        this.alarm = alarm;
        this.priority = Task.Priority.Urgent;
    }

    @Override
    public final byte[] buildData() {
        // Only CRUD.Update gives mode 1; every other operation is sent as 0.
        int mode = this.operation == CRUD.Update ? 1 : 0;
        ArrayList<TlvItem> items = new ArrayList<>();
        // The first TlvItem argument numbers the items 0 to 8, and item 0 always marks the alarm
        // as a WakeUp reminder.
        items.add(new TlvItem(0, 1, ReminderType.WakeUp.getValue()));
        Alarm a = this.alarm;
        // Null or empty content is left out rather than sent as a zero-length item.
        if (a.getContent() != null && a.getContent().length() > 0) {
            items.add(new TlvItem(1, a.getContent()));
        }
        if (a.getWeek() > 0) {
            items.add(new TlvItem(2, 1, a.getWeek()));
        }
        int year = a.getYear();
        int month = a.getMonth();
        int day = a.getDay();
        // The date item is sent only when year, month and day are all positive, so a partly set
        // date is dropped entirely; the year takes two bytes, month and day one each.
        if (year > 0 && month > 0 && day > 0) {
            byte[] date = new byte[4];
            byte[] yearBytes = OsWidgetUtil.intToBytesLE(year, 2);
            date[0] = yearBytes[0];
            date[1] = yearBytes[1];
            date[2] = (byte) month;
            date[3] = (byte) day;
            items.add(new TlvItem(3, 4, date));
        }
        if (a.getTimePointList() != null) {
            // Item 4 repeats once per time point, hour then minute, so three times give three
            // items; a null list sends none.
            for (int i = 0; i < a.getTimePointList().size(); i++) {
                TimePoint timePoint = a.getTimePointList().get(i);
                byte[] time = {(byte) timePoint.getHour(), (byte) timePoint.getMinute()};
                items.add(new TlvItem(4, 2, time));
            }
        }
        // getRepeatPeriodUnit must not return null here, since its value is read unconditionally.
        byte[] repeat = {(byte) a.getRepeatPeriodUnit().getValue(), (byte) a.getRepeatPeriodValue()};
        items.add(new TlvItem(5, 2, repeat));
        items.add(new TlvItem(6, 1, a.isOn() ? 1 : 0));
        // Item 7 always carries the constant 7.
        items.add(new TlvItem(7, 1, 7));
        items.add(new TlvItem(8, 1, a.getSnooze()));
        byte[] tlvBytes = TlvItem.encode(items);
        // The length counts the mode and id bytes plus the TLV bytes: 20 TLV bytes give a length
        // of 22 and a 28-byte frame, once the three header bytes, two length bytes and trailer are
        // added.
        byte[] lenBytes = OsWidgetUtil.intToBytesLE(tlvBytes.length + 2, 2);
        byte[] data = new byte[tlvBytes.length + 8];
        data[0] = 0x6f;
        data[1] = (byte) 0x9c;
        data[2] = 0x71;
        data[3] = lenBytes[0];
        data[4] = lenBytes[1];
        data[5] = (byte) mode;
        // Only the low 8 bits of the id are sent.
        data[6] = (byte) a.getId();
        System.arraycopy(tlvBytes, 0, data, 7, tlvBytes.length);
        data[data.length - 1] = (byte) 0x8f;
        return data;
    }
}
