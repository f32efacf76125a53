/*
 * Device-info record for the factory path, with a GUI library version, three version numbers, an
 * id, a MAC, a name and a serial number. toString is the only method here that reads those fields,
 * and getPayLoad returns an empty array.
 */
package com.lormeza.syncservice.sdk.beans.factory;

import com.lormeza.syncservice.sdk.beans.HeadBean;

import account.api.StringConcat;

public class FactoryDeviceInfoBean extends HeadBean {

    String mGuilibVer;
    int mMajorVer;
    int mMinorVer;
    int mMincroVer;
    int mDeviceId;
    String mDeviceMac;
    String mDeviceName;
    String mDeviceSn;
    int version = 0x01;
    int length = 67;

    public FactoryDeviceInfoBean() {

    }

    public FactoryDeviceInfoBean(byte[] bytes) {
        super(bytes);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public void fromList(byte[] list) {

    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field prints as 'null' and can
        // be told apart from an empty one.
        StringBuilder builder = new StringBuilder();
        builder.append("FactoryDeviceInfoBean{");
        builder.append("mGuilibVer='");
        builder.append(this.mGuilibVer);
        builder.append("', mMajorVer=");
        builder.append(this.mMajorVer);
        builder.append(", mMinorVer=");
        builder.append(this.mMinorVer);
        builder.append(", mMincroVer=");
        builder.append(this.mMincroVer);
        builder.append(", mDeviceId=");
        builder.append(this.mDeviceId);
        builder.append(", mDeviceMac='");
        builder.append(this.mDeviceMac);
        builder.append("', mDeviceName='");
        builder.append(this.mDeviceName);
        builder.append("', mDeviceSn='");
        // The serial number, closing quote and brace go through StringConcat.concat, and its
        // result is the returned text.
        return StringConcat.concat(builder, this.mDeviceSn, "'}");
    }
}
