// Stand-in for com.evmero.protocol.model.datas.FunctionDeviceSupportData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class FunctionDeviceSupportData {
    private com.evmero.protocol.model.enums.EFunctionStatus bp;
    private com.evmero.protocol.model.enums.EFunctionStatus alarm2;
    private com.evmero.protocol.model.enums.EFunctionStatus screenLight;
    private com.evmero.protocol.model.enums.EFunctionStatus bodyComponent;
    private int temptureType;
    private com.evmero.protocol.model.enums.EFunctionStatus countDown;
    private int contactMsgLength;
    private com.evmero.protocol.model.enums.EFunctionStatus agps;
    private com.evmero.protocol.model.enums.EFunctionStatus sportModel;
    private int screenstyle;
    private int cpuType;
    private com.evmero.protocol.model.enums.EFunctionStatus nightTurnSetting;
    private int originProtcolVersion;
    private com.evmero.protocol.model.enums.EFunctionStatus ecg;
    private byte sleepTag;
    private int weatherStyle;
    private int wathcDay;
    private byte ecgType;
    private com.evmero.protocol.model.enums.EFunctionStatus camera;
    private com.evmero.protocol.model.enums.EFunctionStatus heartWaring;
    private com.evmero.protocol.model.enums.EFunctionStatus fatigue;
    private com.evmero.protocol.model.enums.EFunctionStatus newCalcSport;
    private com.evmero.protocol.model.enums.EFunctionStatus women;
    private com.evmero.protocol.model.enums.EFunctionStatus heartDetect;
    private com.evmero.protocol.model.enums.EFunctionStatus drink;
    private com.evmero.protocol.model.enums.EFunctionStatus longseat;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodComponent;
    private com.evmero.protocol.model.enums.EFunctionStatus spo2H;
    private com.evmero.protocol.model.enums.EFunctionStatus screenLightTime;
    private int bigDataTranType;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseMultipleAdjusting;
    private com.evmero.protocol.model.enums.EFunctionStatus hrvFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus contactFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucoseAdjusting;
    private int watchUiCoustomCount;
    private com.evmero.protocol.model.enums.EFunctionStatus spo2HAdjuster;
    private int musicStyle;
    private com.evmero.protocol.model.enums.EFunctionStatus angioAdjuster;
    private com.evmero.protocol.model.enums.EFunctionStatus textAlarm;
    private com.evmero.protocol.model.enums.EFunctionStatus screenStyleFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus multSportModel;
    private com.evmero.protocol.model.enums.EFunctionStatus hidFuction;
    private int watchUiServerCount;
    private com.evmero.protocol.model.enums.EFunctionStatus findDeviceByPhone;
    private com.evmero.protocol.model.enums.EFunctionStatus bloodGlucose;
    private com.evmero.protocol.model.enums.EFunctionStatus lowPower;
    private com.evmero.protocol.model.enums.EFunctionStatus precisionSleep;
    private int allMsgLength;
    private com.evmero.protocol.model.enums.EFunctionStatus spo2HBreathBreak;
    private int contactType;
    private com.evmero.protocol.model.enums.EFunctionStatus weChatSport;
    private com.evmero.protocol.model.enums.EFunctionStatus beathFunction;
    private com.evmero.protocol.model.enums.EFunctionStatus weatherFunction;
    private int sportmodelday;

    public FunctionDeviceSupportData() {
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBp() {
        return bp;
    }

    public void setBp(com.evmero.protocol.model.enums.EFunctionStatus bp) {
        this.bp = bp;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAlarm2() {
        return alarm2;
    }

    public void setAlarm2(com.evmero.protocol.model.enums.EFunctionStatus alarm2) {
        this.alarm2 = alarm2;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getScreenLight() {
        return screenLight;
    }

    public void setScreenLight(com.evmero.protocol.model.enums.EFunctionStatus screenLight) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getCountDown() {
        return countDown;
    }

    public void setCountDown(com.evmero.protocol.model.enums.EFunctionStatus countDown) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getNightTurnSetting() {
        return nightTurnSetting;
    }

    public void setNightTurnSetting(com.evmero.protocol.model.enums.EFunctionStatus nightTurnSetting) {
        this.nightTurnSetting = nightTurnSetting;
    }

    public int getOriginProtcolVersion() {
        return originProtcolVersion;
    }

    public void setOriginProtcolVersion(int originProtcolVersion) {
        this.originProtcolVersion = originProtcolVersion;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getEcg() {
        return ecg;
    }

    public void setEcg(com.evmero.protocol.model.enums.EFunctionStatus ecg) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getCamera() {
        return camera;
    }

    public void setCamera(com.evmero.protocol.model.enums.EFunctionStatus camera) {
        this.camera = camera;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getHeartWaring() {
        return heartWaring;
    }

    public void setHeartWaring(com.evmero.protocol.model.enums.EFunctionStatus heartWaring) {
        this.heartWaring = heartWaring;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getFatigue() {
        return fatigue;
    }

    public void setFatigue(com.evmero.protocol.model.enums.EFunctionStatus fatigue) {
        this.fatigue = fatigue;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getNewCalcSport() {
        return newCalcSport;
    }

    public void setNewCalcSport(com.evmero.protocol.model.enums.EFunctionStatus newCalcSport) {
        this.newCalcSport = newCalcSport;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getWomen() {
        return women;
    }

    public void setWomen(com.evmero.protocol.model.enums.EFunctionStatus women) {
        this.women = women;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getHeartDetect() {
        return heartDetect;
    }

    public void setHeartDetect(com.evmero.protocol.model.enums.EFunctionStatus heartDetect) {
        this.heartDetect = heartDetect;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getDrink() {
        return drink;
    }

    public void setDrink(com.evmero.protocol.model.enums.EFunctionStatus drink) {
        this.drink = drink;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getLongseat() {
        return longseat;
    }

    public void setLongseat(com.evmero.protocol.model.enums.EFunctionStatus longseat) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getScreenLightTime() {
        return screenLightTime;
    }

    public void setScreenLightTime(com.evmero.protocol.model.enums.EFunctionStatus screenLightTime) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getSpo2HAdjuster() {
        return spo2HAdjuster;
    }

    public void setSpo2HAdjuster(com.evmero.protocol.model.enums.EFunctionStatus spo2HAdjuster) {
        this.spo2HAdjuster = spo2HAdjuster;
    }

    public int getMusicStyle() {
        return musicStyle;
    }

    public void setMusicStyle(int musicStyle) {
        this.musicStyle = musicStyle;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getAngioAdjuster() {
        return angioAdjuster;
    }

    public void setAngioAdjuster(com.evmero.protocol.model.enums.EFunctionStatus angioAdjuster) {
        this.angioAdjuster = angioAdjuster;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getTextAlarm() {
        return textAlarm;
    }

    public void setTextAlarm(com.evmero.protocol.model.enums.EFunctionStatus textAlarm) {
        this.textAlarm = textAlarm;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getScreenStyleFunction() {
        return screenStyleFunction;
    }

    public void setScreenStyleFunction(com.evmero.protocol.model.enums.EFunctionStatus screenStyleFunction) {
        this.screenStyleFunction = screenStyleFunction;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getMultSportModel() {
        return multSportModel;
    }

    public void setMultSportModel(com.evmero.protocol.model.enums.EFunctionStatus multSportModel) {
        this.multSportModel = multSportModel;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getHidFuction() {
        return hidFuction;
    }

    public void setHidFuction(com.evmero.protocol.model.enums.EFunctionStatus hidFuction) {
        this.hidFuction = hidFuction;
    }

    public int getWatchUiServerCount() {
        return watchUiServerCount;
    }

    public void setWatchUiServerCount(int watchUiServerCount) {
        this.watchUiServerCount = watchUiServerCount;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getFindDeviceByPhone() {
        return findDeviceByPhone;
    }

    public void setFindDeviceByPhone(com.evmero.protocol.model.enums.EFunctionStatus findDeviceByPhone) {
        this.findDeviceByPhone = findDeviceByPhone;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(com.evmero.protocol.model.enums.EFunctionStatus bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getLowPower() {
        return lowPower;
    }

    public void setLowPower(com.evmero.protocol.model.enums.EFunctionStatus lowPower) {
        this.lowPower = lowPower;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getPrecisionSleep() {
        return precisionSleep;
    }

    public void setPrecisionSleep(com.evmero.protocol.model.enums.EFunctionStatus precisionSleep) {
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

    public com.evmero.protocol.model.enums.EFunctionStatus getWeChatSport() {
        return weChatSport;
    }

    public void setWeChatSport(com.evmero.protocol.model.enums.EFunctionStatus weChatSport) {
        this.weChatSport = weChatSport;
    }

    public com.evmero.protocol.model.enums.EFunctionStatus getBeathFunction() {
        return beathFunction;
    }

    public void setBeathFunction(com.evmero.protocol.model.enums.EFunctionStatus beathFunction) {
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
