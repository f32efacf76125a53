/*
 * Immutable record of a device bound to a user: every field is final and set once by the
 * constructor, and only firmwareVersion is marked as possibly null.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.annotation.Nullable;

/**
 * 设备绑定信息
 */
public class BindDevice {

    public final Long userId;
    public final String deviceId;
    public final String deviceName;
    public final String productCode;
    public final String deviceMac;
    public final Long bindDate;
    @Nullable
    public final String firmwareVersion;

    public BindDevice(
            Long userId,
            String deviceId,
            String deviceName,
            String productCode,
            String deviceMac,
            Long bindDate,
            @Nullable String firmwareVersion
    ) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.productCode = productCode;
        this.deviceMac = deviceMac;
        this.bindDate = bindDate;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Text fields are wrapped in single quotes while userId and bindDate are not, and a missing
     * firmwareVersion prints as null inside quotes.
     */
    @Override
    public String toString() {
        return "BindDevice{" + "userId=" + userId + ", deviceId='" + deviceId + '\'' + ", deviceName='" + deviceName + '\'' + ", productCode='" + productCode + '\'' + ", deviceMac='" + deviceMac + '\'' + ", bindDate=" + bindDate + ", firmwareVersion='" + firmwareVersion + '\'' + '}';
    }
}
