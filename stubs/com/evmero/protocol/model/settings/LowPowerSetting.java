// Stand-in for com.evmero.protocol.model.settings.LowPowerSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class LowPowerSetting {
    private int notifyInt;
    private int oprateType;
    private int shockdelayInt;
    private int shocktimeInt;
    private int resultState;
    private int trunwristerInt;
    private int normallightInt;

    public int getNotifyInt() {
        return notifyInt;
    }

    public void setNotifyInt(int notifyInt) {
        this.notifyInt = notifyInt;
    }

    public int getOprateType() {
        return oprateType;
    }

    public void setOprateType(int oprateType) {
        this.oprateType = oprateType;
    }

    public int getShockdelayInt() {
        return shockdelayInt;
    }

    public void setShockdelayInt(int shockdelayInt) {
        this.shockdelayInt = shockdelayInt;
    }

    public int getShocktimeInt() {
        return shocktimeInt;
    }

    public void setShocktimeInt(int shocktimeInt) {
        this.shocktimeInt = shocktimeInt;
    }

    public int getResultState() {
        return resultState;
    }

    public void setResultState(int resultState) {
        this.resultState = resultState;
    }

    public int getTrunwristerInt() {
        return trunwristerInt;
    }

    public void setTrunwristerInt(int trunwristerInt) {
        this.trunwristerInt = trunwristerInt;
    }

    public int getNormallightInt() {
        return normallightInt;
    }

    public void setNormallightInt(int normallightInt) {
        this.normallightInt = normallightInt;
    }
}
