/*
 * Carries a 2-byte SpO2 measurement message: a status code and a value. fromList decodes it and
 * getPayLoad encodes it with the same layout, with a fixed length of 2 and version 0.
 */
package com.lormeza.syncservice.sdk.beans.health;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSpo2MeasuringStatus;

import format.StringFormatter;

public class Spo2MeasureBean extends HeadBean {
    private WizSpo2MeasuringStatus status;
    private int value;
    private int length = 2;
    private int version = 0;

    public Spo2MeasureBean(byte[] data) {
        super(data);
    }

    public Spo2MeasureBean() {

    }

    @Override
    public void fromList(byte[] data) {
        // A status byte that fromValue cannot map falls back to the common error status, so status
        // is never null after decoding.
        status = WizSpo2MeasuringStatus.fromValue(data[0]);
        if (status == null) {
            status = WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_COMMON_ERROR;
        }
        value = data[1] & 0xFF;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] data = new byte[length];
        // A bean whose status was never set, or was set to null, still encodes the common error
        // code.
        if (status == null) {
            data[0] = (byte) WizSpo2MeasuringStatus.WIZ_SPO2_MEASURE_COMMON_ERROR.getValue();
        } else {
            data[0] = (byte) status.getValue();
        }
        // The cast keeps only the low 8 bits, so values above 255 wrap: 300 is sent as 44.
        data[1] = (byte) value;
        return data;
    }

    public WizSpo2MeasuringStatus getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setStatus(WizSpo2MeasuringStatus aStatus) {
        status = aStatus;
    }

    public void setValue(int aValue) {
        value = aValue;
    }

    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Spo2MeasureBean{")
                .append("status=").append(status)
                .append(", value="), value, '}');
    }
}
