// Stand-in for com.caltenex.ble.conn.bean.CRPElectronicCardInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPElectronicCardInfo {
    private int title;
    private int url;
    private int id;

    public CRPElectronicCardInfo(Object p0, Object p1, Object p2) {
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
