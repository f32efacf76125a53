/*
 * Decodes temperature readings and zeroes entries after the current time in a list of readings.
 */
package ble.parser;

import java.util.ArrayList;
import java.util.List;

import app.device.TimeUtils;

public final class TemperatureParser {

    public static float parseTemperature(byte[] value) {
        float temperature = 0;
        // Little-endian tenths of a degree: bytes 0x6E, 0x01 give 0x016E = 366, that is 36.6. At
        // least two bytes are needed, and values outside 30 to 45 return 0.
        int b0 = (value[0] & 0xFF);
        int b1 = (value[1] << 8 & 0xFF00);
        temperature = (b0 | b1) / 10f;
        if (30 <= temperature && temperature <= 45) {
            return temperature;
        }
        return 0;
    }

    public final float[] temperatureValues = new float[48];
    public final ArrayList readings = new ArrayList();

    public static List clearTail(int x, ArrayList list) {
        if (list.isEmpty()) {
            return null;
        }
        // There is no + 1 here, so the current slot is zeroed too; an empty list gives null.
        int index = TimeUtils.getMinuteOfDay() / x;
        if (list.size() <= index) {
            return list;
        }
        ArrayList<Float> tempList = new ArrayList<>(list);
        for (int i = index; i < list.size(); i++) {
            tempList.set(i, 0F);
        }
        return tempList;
    }

}
