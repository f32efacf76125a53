// Stand-in for com.evmero.protocol.model.datas.PwdData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class PwdData {
    private int deviceNumber;
    private String deviceTestVersion;
    private String deviceVersion;
    private com.evmero.protocol.model.enums.EFunctionStatus findPhoneFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus openNightTurnWriste;
    private com.evmero.protocol.model.enums.EFunctionStatus wearDetectFunction;
    private boolean haveDrinkData;

    public PwdData() {
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceTestVersion() {
        return deviceTestVersion;
    }

    public void setDeviceTestVersion(String deviceTestVersion) {
        this.deviceTestVersion = deviceTestVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getFindPhoneFunction() {
        return findPhoneFunction;
    }

    public void setFindPhoneFunction(com.evmero.protocol.model.enums.EFunctionStatus findPhoneFunction) {
        this.findPhoneFunction = findPhoneFunction;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getOpenNightTurnWriste() {
        return openNightTurnWriste;
    }

    public void setOpenNightTurnWriste(com.evmero.protocol.model.enums.EFunctionStatus openNightTurnWriste) {
        this.openNightTurnWriste = openNightTurnWriste;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getWearDetectFunction() {
        return wearDetectFunction;
    }

    public void setWearDetectFunction(com.evmero.protocol.model.enums.EFunctionStatus wearDetectFunction) {
        this.wearDetectFunction = wearDetectFunction;
    }

    public boolean isHaveDrinkData() {
        return haveDrinkData;
    }

    public void setHaveDrinkData(boolean haveDrinkData) {
        this.haveDrinkData = haveDrinkData;
    }

    private com.evmero.protocol.model.enums.EPwdStatus mStatus;

    public void setmStatus(com.evmero.protocol.model.enums.EPwdStatus p0) {
        this.mStatus = p0;
    }

    public com.evmero.protocol.model.enums.EPwdStatus getmStatus() {
        return mStatus;
    }
}
