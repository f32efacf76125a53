/*
 * Heart rate measurement message of two bytes: a measuring status followed by a heart rate value.
 * getPayLoad and fromList use that same order. Both map a missing or unknown status to
 * WIZ_HEART_RATE_MEASURE_COMMON_ERROR, so a message without a known status can still be encoded
 * and decoded.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizHeartRateMeasuringStatus;

import format.StringFormatter;

public class HeartRateMeasureBean extends HeadBean {

    private int length = 2;
    private int version = 0;
    private WizHeartRateMeasuringStatus status; // 终端的心率监测状态
    private int value; // 心率值

    public HeartRateMeasureBean() {

    }

    public HeartRateMeasureBean(byte[] data) {
        super(data);
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public byte[] getPayLoad() {
        // An unset status is sent as the common error code instead of the array's default 0.
        byte[] list = new byte[length];
        if (status == null) {
            list[0] = (byte) WizHeartRateMeasuringStatus.WIZ_HEART_RATE_MEASURE_COMMON_ERROR.getValue();
        } else {
            list[0] = (byte) status.getValue();
        }
        // Only the low 8 bits of the value are sent, so 256 would go out as 0.
        list[1] = (byte) value;
        return list;
    }

    public WizHeartRateMeasuringStatus getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void fromList(byte[] list) {
        // The status byte goes to fromValue signed, unlike the value byte below, so codes above
        // 127 arrive negative.
        byte st = list[0];
        WizHeartRateMeasuringStatus tmpMeasuringStatus = WizHeartRateMeasuringStatus.fromValue(st);
        if (tmpMeasuringStatus == null) {
            tmpMeasuringStatus = WizHeartRateMeasuringStatus.WIZ_HEART_RATE_MEASURE_COMMON_ERROR;
        }
        status = tmpMeasuringStatus;
        // Masked to 0–255 so rates above 127 are not read as negative; a byte of 0xB4 gives 180.
        int val = list[1] & 0xff;
        value = val;
    }

    public void setStatus(WizHeartRateMeasuringStatus status) {
        this.status = status;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HeartRateMeasureBean{");
        builder.append("status=");
        builder.append(this.status);
        builder.append(", value=");
        return StringFormatter.append(builder, this.value, '}');
    }
}
