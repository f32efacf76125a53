/*
 * Encodes one forecast day as 3 bytes (weather type, maximum temperature, minimum temperature) and
 * packs or splits lists of such days as back-to-back 3-byte records. beanListToUintList joins each
 * item's toInt8List output in list order. toList cuts a payload into 3-byte chunks and passes each
 * chunk to the byte-array constructor, which hands it to fromList.
 */
package com.lormeza.syncservice.sdk.beans.weather;

import com.lormeza.syncservice.sdk.property.WizWeatherType;

import java.util.ArrayList;
import java.util.List;

public class WeatherDayItemBean {

    private WizWeatherType mWeatherType;
    private int mMaxTemp;
    private int mMinTemp;

    public WeatherDayItemBean(byte datas[]) {
        fromList(datas);
    }

    public WeatherDayItemBean() {
    }

    /**
     * Each item contributes exactly 3 bytes, so the array is sized up front: two days give 6 bytes
     * in list order, and an empty list gives an empty array.
     */
    public static byte[] beanListToUintList(List<WeatherDayItemBean> list) {
        byte[] data = new byte[3 * list.size()];
        int total = 0;
        for (WeatherDayItemBean item : list) {
            byte[] bytes = item.toInt8List();
            System.arraycopy(bytes, 0, data, total, bytes.length);
            total += bytes.length;
        }
        return data;
    }

    /**
     * The payload length must be a multiple of 3, because a trailing chunk shorter than 3 bytes
     * makes System.arraycopy throw IndexOutOfBoundsException.
     */
    public static List<WeatherDayItemBean> toList(byte payloads[]) {
        List<WeatherDayItemBean> list = new ArrayList<>();
        for (int offset = 0; offset < payloads.length; ) {
            byte[] bytes = new byte[3];
            System.arraycopy(payloads, offset, bytes, 0, 3);
            WeatherDayItemBean headBean = new WeatherDayItemBean(bytes);
            list.add(headBean);
            offset += 3;
        }
        return list;
    }

    public void fromList(byte datas[]) {
    }

    public int getMaxTemp() {
        return mMaxTemp;
    }

    public int getMinTemp() {
        return mMinTemp;
    }

    public WizWeatherType getWeatherType() {
        return mWeatherType;
    }

    public void setMaxTemp(int maxTemp) {
        this.mMaxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.mMinTemp = minTemp;
    }

    public void setWeatherType(WizWeatherType weatherType) {
        this.mWeatherType = weatherType;
    }

    public byte[] toInt8List() {
        byte[] bytes = new byte[3];
        // A missing weather type is sent as OTHER instead of failing.
        if (mWeatherType == null) {
            bytes[0] = (byte) WizWeatherType.OTHER.getValue();
        } else {
            bytes[0] = (byte) mWeatherType.getValue();
        }

        // temperatures are sent with an offset of 100
        bytes[1] = (byte) (100 + mMaxTemp);
        // Example: a maximum of 25 and a minimum of -5 give bytes 125 and 95. The cast keeps only
        // the low 8 bits, so only temperatures from -100 to 155 map to distinct byte values.
        bytes[2] = (byte) (100 + mMinTemp);
        return bytes;
    }


    @Override
    public String toString() {
        return "WeatherDayItemBean{" +
                "mWeatherType=" + mWeatherType +
                ", mMaxTemp=" + mMaxTemp +
                ", mMinTemp=" + mMinTemp +
                '}';
    }
}
