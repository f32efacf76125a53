// Stand-in for com.evmero.protocol.model.datas.FunctionDeviceSupportData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class FunctionDeviceSupportData {
    private boolean bp;
    private com.evmero.protocol.model.enums.EFunctionStatus alarm2;
    private boolean screenLight;
    private com.evmero.protocol.model.enums.EFunctionStatus bodyComponent;
    private int temptureType;
    private boolean countDown;
    private int contactMsgLength;
    private com.evmero.protocol.model.enums.EFunctionStatus agps;
    private com.evmero.protocol.model.enums.EFunctionStatus sportModel;
    private int screenstyle;
    private int cpuType;
    private boolean nightTurnSetting;
    private int originProtcolVersion;
    private boolean ecg;
    private byte sleepTag;
    private int weatherStyle;
    private int wathcDay;
    private byte ecgType;
    private boolean camera;
    private boolean heartWaring;
    private boolean fatigue;
    private boolean newCalcSport;
    private com.evmero.protocol.model.enums.EFunctionStatus women;
    private boolean heartDetect;
    private boolean drink;
    private boolean longseat;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodComponent;
    private com.evmero.protocol.model.enums.EFunctionStatus spo2H;
    private boolean screenLightTime;
    private int bigDataTranType;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseMultipleAdjusting;
    private com.evmero.protocol.model.enums.EFunctionStatus hrvFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus contactFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseAdjusting;
    private int watchUiCoustomCount;
    private boolean spo2HAdjuster;
    private int musicStyle;
    private boolean angioAdjuster;
    private com.evmero.protocol.model.enums.EFunctionStatus textAlarm;
    private int screenStyleFunction;
    private boolean multSportModel;
    private boolean hidFuction;
    private int watchUiServerCount;
    private boolean findDeviceByPhone;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucose;
    private boolean lowPower;
    private boolean precisionSleep;
    private int allMsgLength;
    private com.evmero.protocol.model.enums.EFunctionStatus spo2HBreathBreak;
    private int contactType;
    private boolean weChatSport;
    private boolean beathFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus weatherFunction;
    private int sportmodelday;

    public FunctionDeviceSupportData() {
    }

    public boolean isBp() {
        return bp;
    }

    public void setBp(boolean bp) {
        this.bp = bp;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAlarm2() {
        return alarm2;
    }

    public void setAlarm2(com.evmero.protocol.model.enums.EFunctionStatus alarm2) {
        this.alarm2 = alarm2;
    }

    public boolean isScreenLight() {
        return screenLight;
    }

    public void setScreenLight(boolean screenLight) {
        this.screenLight = screenLight;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBodyComponent() {
        return bodyComponent;
    }

    public void setBodyComponent(com.evmero.protocol.model.enums.EFunctionStatus bodyComponent) {
        this.bodyComponent = bodyComponent;
    }

    public int getTemptureType() {
        return temptureType;
    }

    public void setTemptureType(int temptureType) {
        this.temptureType = temptureType;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public int getContactMsgLength() {
        return contactMsgLength;
    }

    public void setContactMsgLength(int contactMsgLength) {
        this.contactMsgLength = contactMsgLength;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAgps() {
        return agps;
    }

    public void setAgps(com.evmero.protocol.model.enums.EFunctionStatus agps) {
        this.agps = agps;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSportModel() {
        return sportModel;
    }

    public void setSportModel(com.evmero.protocol.model.enums.EFunctionStatus sportModel) {
        this.sportModel = sportModel;
    }

    public int getScreenstyle() {
        return screenstyle;
    }

    public void setScreenstyle(int screenstyle) {
        this.screenstyle = screenstyle;
    }

    public int getCpuType() {
        return cpuType;
    }

    public void setCpuType(int cpuType) {
        this.cpuType = cpuType;
    }

    public boolean isNightTurnSetting() {
        return nightTurnSetting;
    }

    public void setNightTurnSetting(boolean nightTurnSetting) {
        this.nightTurnSetting = nightTurnSetting;
    }

    public int getOriginProtcolVersion() {
        return originProtcolVersion;
    }

    public void setOriginProtcolVersion(int originProtcolVersion) {
        this.originProtcolVersion = originProtcolVersion;
    }

    public boolean isEcg() {
        return ecg;
    }

    public void setEcg(boolean ecg) {
        this.ecg = ecg;
    }

    public byte getSleepTag() {
        return sleepTag;
    }

    public void setSleepTag(byte sleepTag) {
        this.sleepTag = sleepTag;
    }

    public int getWeatherStyle() {
        return weatherStyle;
    }

    public void setWeatherStyle(int weatherStyle) {
        this.weatherStyle = weatherStyle;
    }

    public int getWathcDay() {
        return wathcDay;
    }

    public void setWathcDay(int wathcDay) {
        this.wathcDay = wathcDay;
    }

    public byte getEcgType() {
        return ecgType;
    }

    public void setEcgType(byte ecgType) {
        this.ecgType = ecgType;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isHeartWaring() {
        return heartWaring;
    }

    public void setHeartWaring(boolean heartWaring) {
        this.heartWaring = heartWaring;
    }

    public boolean isFatigue() {
        return fatigue;
    }

    public void setFatigue(boolean fatigue) {
        this.fatigue = fatigue;
    }

    public boolean isNewCalcSport() {
        return newCalcSport;
    }

    public void setNewCalcSport(boolean newCalcSport) {
        this.newCalcSport = newCalcSport;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getWomen() {
        return women;
    }

    public void setWomen(com.evmero.protocol.model.enums.EFunctionStatus women) {
        this.women = women;
    }

    public boolean isHeartDetect() {
        return heartDetect;
    }

    public void setHeartDetect(boolean heartDetect) {
        this.heartDetect = heartDetect;
    }

    public boolean isDrink() {
        return drink;
    }

    public void setDrink(boolean drink) {
        this.drink = drink;
    }

    public boolean isLongseat() {
        return longseat;
    }

    public void setLongseat(boolean longseat) {
        this.longseat = longseat;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBloodComponent() {
        return bloodComponent;
    }

    public void setBloodComponent(com.evmero.protocol.model.enums.EFunctionStatus bloodComponent) {
        this.bloodComponent = bloodComponent;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSpo2H() {
        return spo2H;
    }

    public void setSpo2H(com.evmero.protocol.model.enums.EFunctionStatus spo2H) {
        this.spo2H = spo2H;
    }

    public boolean isScreenLightTime() {
        return screenLightTime;
    }

    public void setScreenLightTime(boolean screenLightTime) {
        this.screenLightTime = screenLightTime;
    }

    public int getBigDataTranType() {
        return bigDataTranType;
    }

    public void setBigDataTranType(int bigDataTranType) {
        this.bigDataTranType = bigDataTranType;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBloodGlucoseMultipleAdjusting() {
        return bloodGlucoseMultipleAdjusting;
    }

    public void setBloodGlucoseMultipleAdjusting(com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseMultipleAdjusting) {
        this.bloodGlucoseMultipleAdjusting = bloodGlucoseMultipleAdjusting;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getHrvFunction() {
        return hrvFunction;
    }

    public void setHrvFunction(com.evmero.protocol.model.enums.EFunctionStatus hrvFunction) {
        this.hrvFunction = hrvFunction;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getContactFunction() {
        return contactFunction;
    }

    public void setContactFunction(com.evmero.protocol.model.enums.EFunctionStatus contactFunction) {
        this.contactFunction = contactFunction;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBloodGlucoseAdjusting() {
        return bloodGlucoseAdjusting;
    }

    public void setBloodGlucoseAdjusting(com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseAdjusting) {
        this.bloodGlucoseAdjusting = bloodGlucoseAdjusting;
    }

    public int getWatchUiCoustomCount() {
        return watchUiCoustomCount;
    }

    public void setWatchUiCoustomCount(int watchUiCoustomCount) {
        this.watchUiCoustomCount = watchUiCoustomCount;
    }

    public boolean isSpo2HAdjuster() {
        return spo2HAdjuster;
    }

    public void setSpo2HAdjuster(boolean spo2HAdjuster) {
        this.spo2HAdjuster = spo2HAdjuster;
    }

    public int getMusicStyle() {
        return musicStyle;
    }

    public void setMusicStyle(int musicStyle) {
        this.musicStyle = musicStyle;
    }

    public boolean isAngioAdjuster() {
        return angioAdjuster;
    }

    public void setAngioAdjuster(boolean angioAdjuster) {
        this.angioAdjuster = angioAdjuster;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getTextAlarm() {
        return textAlarm;
    }

    public void setTextAlarm(com.evmero.protocol.model.enums.EFunctionStatus textAlarm) {
        this.textAlarm = textAlarm;
    }

    public int getScreenStyleFunction() {
        return screenStyleFunction;
    }

    public void setScreenStyleFunction(int screenStyleFunction) {
        this.screenStyleFunction = screenStyleFunction;
    }

    public boolean isMultSportModel() {
        return multSportModel;
    }

    public void setMultSportModel(boolean multSportModel) {
        this.multSportModel = multSportModel;
    }

    public boolean isHidFuction() {
        return hidFuction;
    }

    public void setHidFuction(boolean hidFuction) {
        this.hidFuction = hidFuction;
    }

    public int getWatchUiServerCount() {
        return watchUiServerCount;
    }

    public void setWatchUiServerCount(int watchUiServerCount) {
        this.watchUiServerCount = watchUiServerCount;
    }

    public boolean isFindDeviceByPhone() {
        return findDeviceByPhone;
    }

    public void setFindDeviceByPhone(boolean findDeviceByPhone) {
        this.findDeviceByPhone = findDeviceByPhone;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(com.evmero.protocol.model.enums.EFunctionStatus bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public boolean isLowPower() {
        return lowPower;
    }

    public void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
    }

    public boolean isPrecisionSleep() {
        return precisionSleep;
    }

    public void setPrecisionSleep(boolean precisionSleep) {
        this.precisionSleep = precisionSleep;
    }

    public int getAllMsgLength() {
        return allMsgLength;
    }

    public void setAllMsgLength(int allMsgLength) {
        this.allMsgLength = allMsgLength;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getSpo2HBreathBreak() {
        return spo2HBreathBreak;
    }

    public void setSpo2HBreathBreak(com.evmero.protocol.model.enums.EFunctionStatus spo2HBreathBreak) {
        this.spo2HBreathBreak = spo2HBreathBreak;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public boolean isWeChatSport() {
        return weChatSport;
    }

    public void setWeChatSport(boolean weChatSport) {
        this.weChatSport = weChatSport;
    }

    public boolean isBeathFunction() {
        return beathFunction;
    }

    public void setBeathFunction(boolean beathFunction) {
        this.beathFunction = beathFunction;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getWeatherFunction() {
        return weatherFunction;
    }

    public void setWeatherFunction(com.evmero.protocol.model.enums.EFunctionStatus weatherFunction) {
        this.weatherFunction = weatherFunction;
    }

    public int getSportmodelday() {
        return sportmodelday;
    }

    public void setSportmodelday(int sportmodelday) {
        this.sportmodelday = sportmodelday;
    }
}
