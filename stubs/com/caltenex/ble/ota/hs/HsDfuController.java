// Stand-in for com.caltenex.ble.ota.hs.HsDfuController of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.ota.hs;

public class HsDfuController {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public static HsDfuController getInstance() {
        return new HsDfuController();
    }
}
