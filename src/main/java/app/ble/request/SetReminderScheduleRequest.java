package app.ble.request;

import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;
import device.callback.SimpleSuccessCallback;
import device.model.DrinkWaterReminder;
import tlv.TlvItem;

import java.util.ArrayList;

/**
 * Sets the drink-water reminder: the set form (113) of command 0x5D that
 * GetDrinkWaterReminderRequest reads, a zero byte, the on flag, then the tagged fields that
 * DrinkWaterReminder decodes (0 start, 1 end, 2 interval, 3 duration, 4 week days).
 */
public final class SetReminderScheduleRequest extends SetTask {
    public final DrinkWaterReminder reminder;

    public SetReminderScheduleRequest(SimpleSuccessCallback callback, DrinkWaterReminder reminder) {
        super(callback);
        this.reminder = reminder;
    }

    @Override
    public final byte[] buildData() {
        ArrayList<TlvItem> items = new ArrayList<>();
        if (reminder.startTime != null) {
            items.add(new TlvItem(0, 2, new byte[]{(byte) reminder.startTime.getHour(), (byte) reminder.startTime.getMinute()}));
        }
        if (reminder.endTime != null) {
            items.add(new TlvItem(1, 2, new byte[]{(byte) reminder.endTime.getHour(), (byte) reminder.endTime.getMinute()}));
        }
        items.add(new TlvItem(2, 2, reminder.interval));
        items.add(new TlvItem(3, 2, reminder.duration));
        items.add(new TlvItem(4, 1, reminder.weekDays));
        byte[] tlv = TlvItem.encode(items);
        byte[] len = OsWidgetUtil.intToBytesLE(tlv.length + 2, 2);
        byte[] bytes = new byte[tlv.length + 8];
        bytes[0] = 0x6F;
        bytes[1] = 0x5D;
        bytes[2] = 0x71;
        bytes[3] = len[0];
        bytes[4] = len[1];
        bytes[5] = 0x00;
        bytes[6] = (byte) (reminder.on ? 1 : 0);
        System.arraycopy(tlv, 0, bytes, 7, tlv.length);
        bytes[bytes.length - 1] = (byte) 0x8F;
        return bytes;
    }
}
