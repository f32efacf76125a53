/*
 * Encodes and decodes a two-byte time-format message: byte 0 is an operation code as
 * WizCommonOperateEx, and byte 1 is a WizTimeFormat. fromList and getPayLoad use the same
 * fallbacks, WIZ_OPERATE_QUERY for the operation and WIZ_TIME_FORMAT_24 for the format. So an
 * unrecognised byte on input, or a null field on output, becomes these defaults. getLength reports
 * 2 to match.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonOperateEx;
import com.lormeza.syncservice.sdk.property.WizTimeFormat;

public class SettingTimeFormatBean extends HeadBean {

    private WizCommonOperateEx cmd;
    private WizTimeFormat timeFormat;

    private int length = 2;
    private int version = 0;

    public SettingTimeFormatBean() {
        super();
    }

    public SettingTimeFormatBean(byte[] payload) {
        super(payload);
    }

    @Override
    public void fromList(byte[] payload) {

        // Masking with 0xFF turns the signed byte into 0..255 before the lookup, so byte 0x80 is
        // looked up as 128, not -128.
        int cmdData = ((int)payload[0]) & 0xFF;
        WizCommonOperateEx t = WizCommonOperateEx.fromValue(cmdData);

        if(null == t) {
            cmd = WizCommonOperateEx.WIZ_OPERATE_QUERY;
        }else {
            cmd = t;
        }


        int timeFormatData = ((int)payload[1]) & 0xFF;

        // The format byte gets the same masking, and any value fromValue does not map becomes the
        // 24-hour format.
        WizTimeFormat tf =WizTimeFormat.fromValue(timeFormatData);

        if(null == tf) {
            timeFormat = WizTimeFormat.WIZ_TIME_FORMAT_24;
        }else {
            timeFormat = tf;
        }
    }

    public WizCommonOperateEx getCmd() {
        return cmd;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {

        // The array is sized 2 directly instead of from length, so the two must be kept in step if
        // the body ever grows.
        byte[] data = new byte[2];

        if(null == cmd) {
            data[0] = (byte)WizCommonOperateEx.WIZ_OPERATE_QUERY.getValue();
        }else {
            data[0] = (byte)cmd.getValue();
        }

        if(null == timeFormat) {
            data[1] = (byte)WizTimeFormat.WIZ_TIME_FORMAT_24.getValue();
        }else {
            data[1] = (byte)timeFormat.getValue();
        }

        return data;
    }

    public WizTimeFormat getTimeFormat() {
        return timeFormat;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setCmd(WizCommonOperateEx cmd) {
        this.cmd = cmd;
    }

    public void setTimeFormat(WizTimeFormat timeFormat) {
        this.timeFormat = timeFormat;
    }

    @Override
    public String toString() {
        return "SettingTimeFormatBean{" +
                "cmd = " + cmd +
                ", timeFormat=" + timeFormat +
                '}';
    }
}
