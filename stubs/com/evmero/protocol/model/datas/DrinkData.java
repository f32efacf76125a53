// Stand-in for com.evmero.protocol.model.datas.DrinkData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class DrinkData {
    private boolean drinkAllergy;
    private int drinkLevel;
    private com.evmero.protocol.model.datas.TimeData drinkStartTime;
    private com.evmero.protocol.model.datas.TimeData drinkWakeupTime;

    public DrinkData() {
    }

    public boolean isDrinkAllergy() {
        return drinkAllergy;
    }

    public void setDrinkAllergy(boolean drinkAllergy) {
        this.drinkAllergy = drinkAllergy;
    }

    public int getDrinkLevel() {
        return drinkLevel;
    }

    public void setDrinkLevel(int drinkLevel) {
        this.drinkLevel = drinkLevel;
    }

    public com.evmero.protocol.model.datas.TimeData getDrinkStartTime() {
        return drinkStartTime;
    }

    public void setDrinkStartTime(com.evmero.protocol.model.datas.TimeData drinkStartTime) {
        this.drinkStartTime = drinkStartTime;
    }

    public com.evmero.protocol.model.datas.TimeData getDrinkWakeupTime() {
        return drinkWakeupTime;
    }

    public void setDrinkWakeupTime(com.evmero.protocol.model.datas.TimeData drinkWakeupTime) {
        this.drinkWakeupTime = drinkWakeupTime;
    }
}
