// Stand-in for com.caltenex.ble.conn.bean.CRPContactInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPContactInfo {
    private final int id;
    private final String name;
    private final String number;

    public CRPContactInfo(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getNumber() { return number; }
}
