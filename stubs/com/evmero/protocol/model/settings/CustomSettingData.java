// Stand-in for com.evmero.protocol.model.settings.CustomSettingData of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.evmero.protocol.model.settings;

public class CustomSettingData {
    private boolean haveMetricSystem;
    private boolean metricSystemValue;
    private boolean is24Hour;
    private boolean openAutoHeartDetect;
    private boolean openAutoBpDetect;
    private com.evmero.protocol.model.enums.EFunctionStatus sportOverRemain;
    private com.evmero.protocol.model.enums.EFunctionStatus voiceBpHeart;
    private com.evmero.protocol.model.enums.EFunctionStatus findPhoneUi;
    private com.evmero.protocol.model.enums.EFunctionStatus secondsWatch;
    private com.evmero.protocol.model.enums.EFunctionStatus lowSpo2hRemain;
    private com.evmero.protocol.model.enums.EFunctionStatus skin;
    private com.evmero.protocol.model.enums.EFunctionStatus autoIncall;
    private com.evmero.protocol.model.enums.EFunctionStatus autoHrv;
    private com.evmero.protocol.model.enums.EFunctionStatus disconnectRemind;

    public CustomSettingData() {
    }

    public boolean isHaveMetricSystem() {
        return haveMetricSystem;
    }

    public void setHaveMetricSystem(boolean haveMetricSystem) {
        this.haveMetricSystem = haveMetricSystem;
    }

    public boolean isMetricSystemValue() {
        return metricSystemValue;
    }

    public void setMetricSystemValue(boolean metricSystemValue) {
        this.metricSystemValue = metricSystemValue;
    }

    public boolean is24Hour() {
        return is24Hour;
    }

    public void setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    public boolean getOpenAutoHeartDetect() {
        return openAutoHeartDetect;
    }

    public boolean isOpenAutoHeartDetect() {
        return openAutoHeartDetect;
    }

    public void setOpenAutoHeartDetect(boolean openAutoHeartDetect) {
        this.openAutoHeartDetect = openAutoHeartDetect;
    }

    public boolean isOpenAutoBpDetect() {
        return openAutoBpDetect;
    }

    public void setOpenAutoBpDetect(boolean openAutoBpDetect) {
        this.openAutoBpDetect = openAutoBpDetect;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSportOverRemain() {
        return sportOverRemain;
    }

    public void setSportOverRemain(com.evmero.protocol.model.enums.EFunctionStatus sportOverRemain) {
        this.sportOverRemain = sportOverRemain;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getVoiceBpHeart() {
        return voiceBpHeart;
    }

    public void setVoiceBpHeart(com.evmero.protocol.model.enums.EFunctionStatus voiceBpHeart) {
        this.voiceBpHeart = voiceBpHeart;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getFindPhoneUi() {
        return findPhoneUi;
    }

    public void setFindPhoneUi(com.evmero.protocol.model.enums.EFunctionStatus findPhoneUi) {
        this.findPhoneUi = findPhoneUi;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSecondsWatch() {
        return secondsWatch;
    }

    public void setSecondsWatch(com.evmero.protocol.model.enums.EFunctionStatus secondsWatch) {
        this.secondsWatch = secondsWatch;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getLowSpo2hRemain() {
        return lowSpo2hRemain;
    }

    public void setLowSpo2hRemain(com.evmero.protocol.model.enums.EFunctionStatus lowSpo2hRemain) {
        this.lowSpo2hRemain = lowSpo2hRemain;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSkin() {
        return skin;
    }

    public void setSkin(com.evmero.protocol.model.enums.EFunctionStatus skin) {
        this.skin = skin;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAutoIncall() {
        return autoIncall;
    }

    public void setAutoIncall(com.evmero.protocol.model.enums.EFunctionStatus autoIncall) {
        this.autoIncall = autoIncall;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAutoHrv() {
        return autoHrv;
    }

    public void setAutoHrv(com.evmero.protocol.model.enums.EFunctionStatus autoHrv) {
        this.autoHrv = autoHrv;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getDisconnectRemind() {
        return disconnectRemind;
    }

    public void setDisconnectRemind(com.evmero.protocol.model.enums.EFunctionStatus disconnectRemind) {
        this.disconnectRemind = disconnectRemind;
    }

    @Override
    public String toString() {
        return "CustomSettingData{" + "haveMetricSystem=" + haveMetricSystem + ", " + "metricSystemValue=" + metricSystemValue + ", " + "is24Hour=" + is24Hour + ", " + "openAutoHeartDetect=" + openAutoHeartDetect + ", " + "openAutoBpDetect=" + openAutoBpDetect + ", " + "sportOverRemain=" + sportOverRemain + ", " + "voiceBpHeart=" + voiceBpHeart + ", " + "findPhoneUi=" + findPhoneUi + ", " + "secondsWatch=" + secondsWatch + ", " + "lowSpo2hRemain=" + lowSpo2hRemain + ", " + "skin=" + skin + ", " + "autoIncall=" + autoIncall + ", " + "autoHrv=" + autoHrv + ", " + "disconnectRemind=" + disconnectRemind + "}";
    }
}
