/*
 * Set task that sends the phone's current local date, time and UTC offset. buildData reads the
 * clock once and packs a 12-byte time block, after a one-byte TLV item, into a TLV list. It then
 * wraps that list in a five-byte header and a closing -113. The constructor sets Urgent priority.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import device.callback.SimpleSuccessCallback;
import tlv.TlvItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间同步的设置命令任务
 */
public final class SetTimeCommand extends SetTask {
    
    public SetTimeCommand(SimpleSuccessCallback callback) {
        super(callback);
        this.priority = Task.Priority.Urgent;
    }
    
    @Override
    public final byte[] buildData() {
        Date currentDate = new Date();
        // Calendar and TimeZone both use the default zone and read the same Date, so the date
        // fields and the offset, which includes daylight saving, agree.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the + 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH); 
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        TimeZone timeZone = TimeZone.getDefault();
        int timeZoneOffset = timeZone.getOffset(currentDate.getTime());
        // 时区偏移
        timeZoneOffset /= 1000;
        int timeZoneHour = 0, timeZoneMin = 0;
        boolean positive = false;
        // Example: +5:30 is 19,800 s, which gives hour 5, remainder 1,800, minute 30 and sign 1.
        // -3:30 gives 3, 30 and sign 0, and an offset of 0 also gives sign 0.
        if (timeZoneOffset > 0) {
            timeZoneHour = timeZoneOffset / 3600;
            timeZoneOffset %= 3600;
            positive = true;
        } else {
            timeZoneOffset *= -1;
            timeZoneHour = timeZoneOffset / 3600;
            timeZoneOffset %= 3600;
        }
        
        timeZoneMin = timeZoneOffset / 60;
        
        byte[] yearBytes = OsWidgetUtil.intToBytesLE(year, 2);
        byte[] timeBytes = {
                yearBytes[0], yearBytes[1],
                // 格式：yy yy MM dd HH mm ss 01 00 (+/-) u8(00~23) u8(00~59)
                (byte)month, (byte)date, (byte)hour, (byte)minute, (byte)second,
                0x01, 0x00, (byte)(positive ? 1 : 0), (byte)timeZoneHour, (byte)timeZoneMin};
        
        ArrayList<TlvItem> items = new ArrayList<>();
        // The 12 matches timeBytes: 2 year bytes, 5 date and time bytes and 5 trailing bytes.
        TlvItem timeItem = new TlvItem(4, 12, timeBytes);
        items.add(new TlvItem(0, 1, 1));
        items.add(timeItem);
        
        byte[] value = TlvItem.encode(items);
        // Unlike DeviceInfoTask there is no extra zero byte, so the count is the TLV length alone.
        byte[] len = OsWidgetUtil.intToBytesLE(value.length, 2);
        byte[] result = new byte[5 + value.length + 1];
        byte[] header = new byte[]{111, -110, 113, len[0], len[1]};
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(value, 0, result, header.length, value.length);
        result[result.length - 1] = -113;
        return result;
    }
}
