// Stand-in for the person record of the phone maker's Kolun living OS service
// (com.transsion.kolun.living.HealthPersonInfo): holds what the app sends.
package com.transsion.kolun.living;

public class HealthPersonInfo {
    public final int gender;
    public final int age;
    public final int height;
    public final float weight;

    public HealthPersonInfo(int gender, int age, int height, float weight) {
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }
}
