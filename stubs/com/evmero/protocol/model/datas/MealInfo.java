// Stand-in for com.evmero.protocol.model.datas.MealInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class MealInfo {
    private float bgBeforeMeal;
    private int afterMealTime;
    private int beforeMealTime;
    private int bgAfterMeal;

    public MealInfo(int p0) {
    }

    public float getBgBeforeMeal() {
        return bgBeforeMeal;
    }

    public void setBgBeforeMeal(float bgBeforeMeal) {
        this.bgBeforeMeal = bgBeforeMeal;
    }

    public int getAfterMealTime() {
        return afterMealTime;
    }

    public void setAfterMealTime(int afterMealTime) {
        this.afterMealTime = afterMealTime;
    }

    public int getBeforeMealTime() {
        return beforeMealTime;
    }

    public void setBeforeMealTime(int beforeMealTime) {
        this.beforeMealTime = beforeMealTime;
    }

    public int getBgAfterMeal() {
        return bgAfterMeal;
    }

    public void setBgAfterMeal(int bgAfterMeal) {
        this.bgAfterMeal = bgAfterMeal;
    }

    public int checkSelf() {
        return 0;
    }
}
