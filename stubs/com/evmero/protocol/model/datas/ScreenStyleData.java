// Stand-in for com.evmero.protocol.model.datas.ScreenStyleData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class ScreenStyleData {
    private com.evmero.protocol.model.enums.EUIFromType screenType;
    private int screenIndex;

    public com.evmero.protocol.model.enums.EUIFromType getScreenType() {
        return screenType;
    }

    public void setScreenType(com.evmero.protocol.model.enums.EUIFromType screenType) {
        this.screenType = screenType;
    }

    public int getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }
}
