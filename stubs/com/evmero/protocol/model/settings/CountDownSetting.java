// Stand-in for com.evmero.protocol.model.settings.CountDownSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class CountDownSetting {
    private int countDownID;
    private boolean openWatchUI;
    private boolean testByWatch;
    private int countDownSecond;

    public int getCountDownID() {
        return countDownID;
    }

    public void setCountDownID(int countDownID) {
        this.countDownID = countDownID;
    }

    public boolean isOpenWatchUI() {
        return openWatchUI;
    }

    public void setOpenWatchUI(boolean openWatchUI) {
        this.openWatchUI = openWatchUI;
    }

    public boolean isTestByWatch() {
        return testByWatch;
    }

    public void setTestByWatch(boolean testByWatch) {
        this.testByWatch = testByWatch;
    }

    public int getCountDownSecond() {
        return countDownSecond;
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }
}
