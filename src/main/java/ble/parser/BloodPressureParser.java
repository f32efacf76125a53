/*
 * Forwards a three-byte blood pressure packet to the listener, reading bytes 1 and 2 as unsigned
 * high and low values; other lengths, empty data or a null listener are ignored.
 */
package ble.parser;

import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;

import java.util.ArrayList;

import app.codec.ByteUtils;

public final class BloodPressureParser {

    public final ArrayList samples = new ArrayList();
    public static void dispatchBloodPressure(byte[] value, CRPBloodPressureChangeListener listener) {
        if (listener != null && !ByteUtils.isEmpty(value) && value.length == 3) {
            int high = value[1] & 0xFF;
            int low = value[2] & 0xFF;
            listener.onBloodPressureChange(high, low);
        }
    }

}
