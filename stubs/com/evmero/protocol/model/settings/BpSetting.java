// Stand-in for com.evmero.protocol.model.settings.BpSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class BpSetting {
    private int low;
    private int high;
    private boolean openPrivateModel;

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public boolean isOpenPrivateModel() {
        return openPrivateModel;
    }

    public void setOpenPrivateModel(boolean openPrivateModel) {
        this.openPrivateModel = openPrivateModel;
    }

    public boolean isangiocheck() {
        return angioCheck;
    }

    private boolean angioCheck;
}
