// Stand-in for com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPFirmwareVersionInfo {
    private int type;
    private int mcu;
    private boolean tpUpgrade;
    private int version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMcu() {
        return mcu;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public boolean isTpUpgrade() {
        return tpUpgrade;
    }

    public void setTpUpgrade(boolean tpUpgrade) {
        this.tpUpgrade = tpUpgrade;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
