// Stand-in for com.evmero.protocol.model.settings.WomenSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class WomenSetting {
    private int menseLength;
    private com.evmero.protocol.model.enums.ESex babySex;
    private com.evmero.protocol.model.datas.TimeData menesLasterday;
    private com.evmero.protocol.model.datas.TimeData confinementDay;
    private com.evmero.protocol.model.enums.EWomenStatus womenStatus;
    private com.evmero.protocol.model.datas.TimeData babyBirthday;
    private int menesInterval;

    public int getMenseLength() {
        return menseLength;
    }

    public void setMenseLength(int menseLength) {
        this.menseLength = menseLength;
    }

    public com.evmero.protocol.model.enums.ESex getBabySex() {
        return babySex;
    }

    public void setBabySex(com.evmero.protocol.model.enums.ESex babySex) {
        this.babySex = babySex;
    }

    public com.evmero.protocol.model.datas.TimeData getMenesLasterday() {
        return menesLasterday;
    }

    public void setMenesLasterday(com.evmero.protocol.model.datas.TimeData menesLasterday) {
        this.menesLasterday = menesLasterday;
    }

    public com.evmero.protocol.model.datas.TimeData getConfinementDay() {
        return confinementDay;
    }

    public void setConfinementDay(com.evmero.protocol.model.datas.TimeData confinementDay) {
        this.confinementDay = confinementDay;
    }

    public com.evmero.protocol.model.enums.EWomenStatus getWomenStatus() {
        return womenStatus;
    }

    public void setWomenStatus(com.evmero.protocol.model.enums.EWomenStatus womenStatus) {
        this.womenStatus = womenStatus;
    }

    public com.evmero.protocol.model.datas.TimeData getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(com.evmero.protocol.model.datas.TimeData babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public int getMenesInterval() {
        return menesInterval;
    }

    public void setMenesInterval(int menesInterval) {
        this.menesInterval = menesInterval;
    }
}
