// Stand-in for com.caltenex.ble.conn.bean.CRPContactConfigInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPContactConfigInfo {
    private int contactGroup;
    private int contactNumber;
    private int contactSubtype;

    public CRPContactConfigInfo() {
    }

    public int getContactGroup() {
        return contactGroup;
    }

    public void setContactGroup(int contactGroup) {
        this.contactGroup = contactGroup;
    }

    public int getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(int contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getContactSubtype() {
        return contactSubtype;
    }

    public void setContactSubtype(int contactSubtype) {
        this.contactSubtype = contactSubtype;
    }

    @Override
    public String toString() {
        return "CRPContactConfigInfo{" + "contactGroup=" + contactGroup + ", " + "contactNumber=" + contactNumber + ", " + "contactSubtype=" + contactSubtype + "}";
    }
}
