package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Asks for the token that opens a third-party sign-in or binding page for this app. */
public class ApplyTokenReq implements Serializable {
    public String pkgName;
    public String sign;
    public String deviceId;
    public long applyTime;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }
}
