/*
 * Wraps a single alarm record reported as changed. fromList hands the raw bytes to the
 * AlarmItemBean constructor, and getAlarmItem returns the parsed record. The length of 0x25 (37)
 * matches one AlarmItemBean record.
 */
package com.lormeza.syncservice.sdk.beans.alarm;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class AlarmChangedBean extends HeadBean {
    private AlarmItemBean alarmItem;
    int version = 1;
    int length = 0x25;

    public AlarmChangedBean() {
    }

    public AlarmChangedBean(byte[] data) {
        super(data);
    }

    @Override
    public void fromList(byte[] rData) {
        // create from the raw data
        this.alarmItem = new AlarmItemBean(rData);
    }

    public AlarmItemBean getAlarmItem() {
        return alarmItem;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setAlarmItem(AlarmItemBean alarmItem) {
        this.alarmItem = alarmItem;
    }

    @Override
    public String toString() {
        return "AlarmChangedBean{" +
                "alarmItem=" + alarmItem +
                '}';
    }
}
