/*
 * Turns date and time bytes from device packets into compact digit strings. parseTimestamp picks
 * one of two layouts depending on FunctionSupportBits.h(262144). One layout is an eight-hex-digit
 * seconds count inside a 40-character command text; the other is separate year, month, day, hour,
 * minute and second bytes at fixed offsets in the raw data. formatDate reads a second fixed layout
 * starting at byte 6, and formatDateTime adds the time bytes that follow it.
 */
package app.protocol2;

import androidx.appcompat.view.menu.TextAndNumber;

import text.TextJoiner;

import com.google.android.gms.maps.model.FunctionSupportBits;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateCodec {

    public static DateCodec instance;

    public static String parseTimestamp(String commandText, byte[] commandData) {
        String timestamp = "";
        if (FunctionSupportBits.h(262144)) {
            // Any other length leaves the result as the empty string.
            if (commandText.length() == 40) {
                // Characters 26 to 33 hold 32 bits as hex. Integer.parseInt throws
                // NumberFormatException above 7FFFFFFF, and the seconds are formatted in the
                // default time zone.
                String timeT = commandText.substring(26, 34);
                int i = Integer.parseInt(timeT, 16);
                long millisecond = (long) i * 1000;
                Date d = new Date(millisecond);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                timestamp = sdf.format(d);
            }
        } else {
            int sec= commandData[16+3] & 0xFF;
            int min= commandData[16+2] & 0xFF;
            int h= commandData[16+1] & 0xFF;
            int d= commandData[16] & 0xFF;
            int m= commandData[16-1] & 0xFF;
            // Year is big-endian in bytes 13 and 14. The 0xFF00 mask strips the sign extension
            // from shifting a byte, so 0x01, 0x00 gives 256; the array needs at least 20 bytes.
            int y=((commandData[16-3] << 8) & 0xFF00) | (commandData[16-2] & 0xFF);
            String year = String.valueOf(y);//年
            String month = String.valueOf(m);//月
            String day = String.valueOf(d);//日
            String hour = String.valueOf(h);//时
            String minute = String.valueOf(min);//分
            String second = String.valueOf(sec);//秒
            // Only month through second are padded; the year is printed as is.
            if (m < 10){
                month = TextAndNumber.join("0" , m);
            }
            if (d < 10){
                day = TextAndNumber.join("0", d);
            }
            if (h < 10){
                hour = TextAndNumber.join("0", h);
            }
            if (min < 10){
                minute = TextAndNumber.join("0", min);
            }
            if (sec < 10){
                second = TextAndNumber.join("0", sec);
            }
            timestamp = year + month + day + hour + minute + second;
        }
        return timestamp;
    }

    public static String formatDate(byte[] data) {
        int d= data[9] & 0xFF;
        int m= data[8] & 0xFF;
        // Year sits at bytes 6 and 7, month at 8 and day at 9, so the array needs at least 10
        // bytes.
        int y=((data[6] << 8) & 0xFF00) | (data[7] & 0xFF);
        String day = String.valueOf(d);//日
        String month = String.valueOf(m);//月
        String year = String.valueOf(y);//年
        if (m < 10){
            month = TextAndNumber.join("0" , m);
        }
        if (d < 10){
            day = TextAndNumber.join("0", d);
        }
        return TextJoiner.join(year , month , day);
    }

    public static String formatDateTime(byte[] data) {
        String date = formatDate(data);
        // Time bytes 10 to 12 follow the date, so the array needs at least 13 bytes.
        int h= data[10] & 0xFF;
        int min= data[11] & 0xFF;
        int sec= data[12] & 0xFF;
        String hour = String.valueOf(h);//时
        String minute = String.valueOf(min);//分
        String second = String.valueOf(sec);//秒
        if (h < 10){
            hour = TextAndNumber.join("0", h);
        }
        if (min < 10){
            minute = TextAndNumber.join("0", min);
        }
        if (sec < 10){
            second = TextAndNumber.join("0", sec);
        }
        return date + hour + minute + second;
    }
}
