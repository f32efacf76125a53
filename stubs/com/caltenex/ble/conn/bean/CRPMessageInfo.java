// Stand-in for com.caltenex.ble.conn.bean.CRPMessageInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPMessageInfo {
    private int type;
    private int versionCode;
    private String message;
    private boolean smallScreen;
    private boolean hs;

    public CRPMessageInfo() {
    }

    public CRPMessageInfo(String p0, int p1, Object p2, boolean p3, boolean p4) {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSmallScreen() {
        return smallScreen;
    }

    public void setSmallScreen(boolean smallScreen) {
        this.smallScreen = smallScreen;
    }

    public boolean isHs() {
        return hs;
    }

    public void setHs(boolean hs) {
        this.hs = hs;
    }
}
