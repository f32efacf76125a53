// Stand-in for com.evmero.protocol.model.datas.CountDownData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class CountDownData {
    private boolean oprateSuccess;
    private int countDownSecondApp;
    private int countDownID;
    private boolean openWatchUI;
    private boolean countDownByWatch;
    private int countDownSecondWatch;
    private com.evmero.protocol.model.enums.ECountDownStatus status;

    public CountDownData() {
    }

    public boolean isOprateSuccess() {
        return oprateSuccess;
    }

    public void setOprateSuccess(boolean oprateSuccess) {
        this.oprateSuccess = oprateSuccess;
    }

    public int getCountDownSecondApp() {
        return countDownSecondApp;
    }

    public void setCountDownSecondApp(int countDownSecondApp) {
        this.countDownSecondApp = countDownSecondApp;
    }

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

    public boolean isCountDownByWatch() {
        return countDownByWatch;
    }

    public void setCountDownByWatch(boolean countDownByWatch) {
        this.countDownByWatch = countDownByWatch;
    }

    public int getCountDownSecondWatch() {
        return countDownSecondWatch;
    }

    public void setCountDownSecondWatch(int countDownSecondWatch) {
        this.countDownSecondWatch = countDownSecondWatch;
    }

    public com.evmero.protocol.model.enums.ECountDownStatus getStatus() {
        return status;
    }

    public void setStatus(com.evmero.protocol.model.enums.ECountDownStatus status) {
        this.status = status;
    }
}
