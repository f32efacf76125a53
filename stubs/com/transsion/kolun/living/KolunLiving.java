// Stand-in for the phone maker's Kolun living OS service (com.transsion.kolun.living.KolunLiving):
// the service is not on this host, so it reports no Kolun support and takes what it is pushed
// without passing it anywhere.
package com.transsion.kolun.living;

import android.content.Context;

public class KolunLiving {
    private static KolunLiving instance;

    private KolunLiving() {
    }

    public static synchronized KolunLiving getInstance(Context context) {
        if (instance == null) {
            instance = new KolunLiving();
        }
        return instance;
    }

    public boolean isSupportKolun() {
        return false;
    }

    public int getKolunFeatures(String packageName) {
        return 0;
    }

    public void pushDeviceSteps(String packageName, int[] steps) {
    }

    public void pushSportData(String packageName, int calories, int durations) {
    }

    public void setThreeCircleGoal(String packageName, int stepGoal, int caloriesGoal, int durationGoal) {
    }

    public void setPersonInfo(String packageName, HealthPersonInfo info) {
    }
}
