/*
 * Decodes a drink-water reminder record from a byte array into public fields and formats them for
 * logging. The constructor ignores byte 0, reads the on flag, hands the remaining bytes to
 * TlvItem.parse, and then assigns each item by its type tag. toString turns the weekDays bit mask
 * into short day names. A field stays at its default when its tag never appears.
 */
package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeekDay;
import tlv.TlvItem;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.Arrays;
import java.util.Iterator;

public final class DrinkWaterReminder
{
    public boolean on;

    public TimePoint startTime;

    public TimePoint endTime;

    public int interval;

    public int duration;

    public int weekDays;

    public DrinkWaterReminder(byte[] paramArrayOfbyte)
    {
        // byte 1 is the on flag, the bytes from index 2 hold type-tagged fields
        Iterable<TlvItem> list = TlvItem.parse(Arrays.copyOfRange(paramArrayOfbyte, 2, paramArrayOfbyte.length));
        // Bytes are signed, so a flag byte of 0x80 or above reads as negative and leaves the
        // reminder off. Only 0x01 to 0x7F turn it on.
        if (paramArrayOfbyte[1] > 0)
        {
            this.on = true;
        }
        else
        {
            this.on = false;
        }
        Iterator<TlvItem> iterator = list.iterator();
        while (iterator.hasNext())
        {
            TlvItem tlvItem = iterator.next();
            byte[] value = tlvItem.value;
            // Unknown tags are skipped. Items are applied in order, so a repeated tag overwrites
            // the earlier value.
            switch (tlvItem.type)
            {
                case 0:
                    // The two value bytes are passed as signed values without masking, and a value
                    // shorter than 2 bytes throws.
                    this.startTime = new TimePoint(value[0], value[1]);
                    break;
                case 1:
                    this.endTime = new TimePoint(value[0], value[1]);
                    break;
                case 2:
                    this.interval = OsWidgetUtil.bytesToIntLE(value);
                    break;
                case 3:
                    this.duration = OsWidgetUtil.bytesToIntLE(value);
                    break;
                case 4:
                    // Only the first value byte is kept, sign-extended to int, as the day mask
                    // that toString reads.
                    this.weekDays = value[0];
                    break;
            }
        }
    }

    public DrinkWaterReminder()
    {
    }

    @Override
    public String toString()
    {
        final StringBuilder newStringBuilder = new StringBuilder("DrinkWaterReminder{");
        newStringBuilder.append("on=").append(this.on);
        newStringBuilder.append(", startTime=").append(this.startTime);
        newStringBuilder.append(", endTime=").append(this.endTime);
        newStringBuilder.append(", interval=").append(this.interval);
        newStringBuilder.append(", duration=").append(this.duration);
        newStringBuilder.append(", week=");
        String weekDayString;
        // An empty mask prints "--". Otherwise days are tested from Monday to Sunday against each
        // WeekDay value, and every name after Mon carries a leading space, so Tuesday plus Friday
        // prints " Tues Fri".
        if (weekDays == 0)
        {
            weekDayString = "--";
        }
        else
        {
            StringBuilder stringBuilder = new StringBuilder();
            boolean on = (weekDays & WeekDay.Monday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append("Mon");
            }
            on = (weekDays & WeekDay.Tuesday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Tues");
            }
            on = (weekDays & WeekDay.Wednesday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Wed");
            }
            on = (weekDays & WeekDay.Thursday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Thur");
            }
            on = (weekDays & WeekDay.Friday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Fri");
            }
            on = (weekDays & WeekDay.Saturday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Sat");
            }
            on = (weekDays & WeekDay.Sunday.getValue()) > 0;
            if (on)
            {
                stringBuilder.append(" Sun");
            }
            weekDayString = stringBuilder.toString();
        }
        newStringBuilder.append(weekDayString);
        newStringBuilder.append('}');
        return newStringBuilder.toString();
    }
}
