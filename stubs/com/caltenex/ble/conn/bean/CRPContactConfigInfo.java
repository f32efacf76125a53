// Stand-in for com.caltenex.ble.conn.bean.CRPContactConfigInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPContactConfigInfo {
    private int contactGroup;
    private int contactNumber;
    private int contactSubtype;
    private int count;
    private int width;
    private int height;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "CRPContactConfigInfo{" + "contactGroup=" + contactGroup + ", " + "contactNumber=" + contactNumber + ", " + "contactSubtype=" + contactSubtype + ", " + "count=" + count + ", " + "width=" + width + ", " + "height=" + height + "}";
    }
}
