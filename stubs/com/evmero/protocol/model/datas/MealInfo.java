// Stand-in for com.evmero.protocol.model.datas.MealInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class MealInfo {
    private float bgBeforeMeal;
    public int afterMealTime;
    public int beforeMealTime;
    private float bgAfterMeal;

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

    public float getBgAfterMeal() {
        return bgAfterMeal;
    }

    public void setBgAfterMeal(float bgAfterMeal) {
        this.bgAfterMeal = bgAfterMeal;
    }

    public int checkSelf() {
        return 0;
    }
}
