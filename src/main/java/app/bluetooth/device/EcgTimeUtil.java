/*
 * Gathers static helpers for sending a command request, reading the current time and packing
 * integers into little-endian byte arrays. The class also implements IECGReadIdListener with an
 * empty callback.
 */
package app.bluetooth.device;

import android.text.TextUtils;

import packet.CommandRequest;
import connector.BleConnector;
import connector.BleRequests;
import model.EcgCache;

import com.evmero.protocol.listener.data.IECGReadIdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class EcgTimeUtil implements IECGReadIdListener {
    public static EcgCache cache;

    public static io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable<?> request(byte kind, byte[] data, BleConnector connector) {
        // The request's first byte is fixed at 2, and kind and data are passed through unchanged.
        return BleRequests.sendAsObservable(connector, new CommandRequest((byte)2, kind, data));
    }

    public static String formatNow(String pattern) {
        Date now = new Date(System.currentTimeMillis());
        // A null or empty pattern falls back to Date.toString(); otherwise a SimpleDateFormat for
        // the default locale formats the time.
        if (TextUtils.isEmpty(pattern)) {
            return now.toString();
        }
        return (new SimpleDateFormat(pattern)).format(now);
    }

    // Little-endian: lowest byte first
    public static byte[] intToBytes(int sitoNumber) {
        // For 258 this yields {2, 1, 0, 0}; for -1 every byte is 255, because each shifted value
        // is masked to 8 bits.
        byte[] bytes = new byte[] {(byte)(sitoNumber & 255), 0, 0, 0};
        bytes[3] = (byte)(sitoNumber >> 24 & 255);
        bytes[2] = (byte)(sitoNumber >> 16 & 255);
        bytes[1] = (byte)(sitoNumber >> 8 & 255);
        return bytes;
    }

    @Override
    public void readIdFinish(int[] ids) {
    }

    public static int currentHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Returns 0 to 23 in the default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static byte[] shortToBytes(int sitoNumber) {
        // Only the low 16 bits survive: 258 gives {2, 1}, while 65536 gives {0, 0}.
        byte[] bytes = new byte[] {(byte)(sitoNumber & 255), 0};
        bytes[1] = (byte)(sitoNumber >> 8 & 255);
        return bytes;
    }
}
