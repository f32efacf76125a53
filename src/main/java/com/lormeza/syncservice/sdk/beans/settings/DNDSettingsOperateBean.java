/*
 * Wraps a DNDSettingsBean with a one-byte operation code into a 7-byte message. Byte 0 is the
 * WizCommonOperateEx value and bytes 1–6 are the settings record. fromList splits incoming bytes
 * that way, getPayLoad reassembles them, and the message reports version 0.
 */
package com.lormeza.syncservice.sdk.beans.settings;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizCommonOperateEx;
import com.lormeza.syncservice.utils.LogUtils;

public class DNDSettingsOperateBean extends HeadBean {
    private static final String TAG = "wizsdk-" + DNDSettingsOperateBean.class.getSimpleName();
    protected int length = 7;
    private int version = 0;
    private WizCommonOperateEx mCmd;
    private DNDSettingsBean mInfoBean;

    public DNDSettingsOperateBean() {
    }

    public DNDSettingsOperateBean(byte[] data) {
        super(data);
    }

    /**
     * An unrecognised operation code falls back to WIZ_OPERATE_QUERY. Bytes 1–6 are copied into a
     * new array so the settings bean decodes a record starting at index 0. Input shorter than 7
     * bytes makes the copy throw.
     */
    @Override
    public void fromList(byte[] list) {
        String logData = DataTransferUtils.bytesToRawString(list);
        LogUtils.INSTANCE.printLog(TAG, "data[]=" + logData);
        WizCommonOperateEx genSwitch = WizCommonOperateEx.fromValue(list[0] & 0xFF);
        if (genSwitch == null) {
            mCmd = WizCommonOperateEx.WIZ_OPERATE_QUERY;
        } else {
            mCmd = genSwitch;
        }
        byte[] infoBean = new byte[6];
        System.arraycopy(list, 1, infoBean, 0, infoBean.length);
        mInfoBean = new DNDSettingsBean(infoBean);
        LogUtils.INSTANCE.printLog(TAG, "mInfoBean=" + mInfoBean.toString());
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] getPayLoad() {
        byte[] payload = new byte[length];

        if (mCmd == null) {
            payload[0] = (byte) WizCommonOperateEx.WIZ_OPERATE_QUERY.getValue();
        } else {
            payload[0] = (byte) mCmd.getValue();
        }

        // Without settings, bytes 1–6 stay zero from the new array, so a bare operation such as a
        // query still sends all 7 bytes.
        if (mInfoBean != null) {
            byte[] value = mInfoBean.toInt8List();
            System.arraycopy(value, 0, payload, 1, value.length);
        }
        return payload;
    }

    public WizCommonOperateEx getCmd() {
        return mCmd;
    }

    public void setCmd(WizCommonOperateEx cmd) {
        this.mCmd = cmd;
    }

    public DNDSettingsBean getInfoBean() {
        return mInfoBean;
    }

    public void setInfoBean(DNDSettingsBean infoBean) {
        this.mInfoBean = infoBean;
    }

    @Override
    public String toString() {
        return "DNDSettingsOperateBean{" +
                "mCmd=" + mCmd +
                ", mInfoBean=" + mInfoBean +
                '}';
    }
}
