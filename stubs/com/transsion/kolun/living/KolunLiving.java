// Stand-in for the phone maker's Kolun living OS service (com.transsion.kolun.living.KolunLiving):
// the service is not on this host, so it reports no Kolun support and takes what it is pushed
// without passing it anywhere; its binder is never valid. Its only step counts are the hourly counts of
// past days that a test puts in daySteps (the service's record of the phone's steps).
package com.transsion.kolun.living;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /** The service's death callback. */
    public interface KolunDiedListener {
        void kolunDied();
    }

    public boolean isValid() {
        return false;
    }

    public void resetIKolunLiving() {
    }

    public void setKolunDeathListener(KolunDiedListener listener) {
    }

    public void setStepCountPermissionAgree(Context context, boolean agree) {
    }

    public StepCountInfo getTodayStepCount(Context context) {
        return null;
    }

    public StepCountInfo getAllStepCount(Context context) {
        return null;
    }

    public StepCountInfo getTodayStartStepCount(Context context) {
        return null;
    }

    public int[] getTodayStepsArray(String packageName) {
        return null;
    }

    /** The hourly step counts the service holds for a day, by its local date "yyyy-MM-dd". */
    public static final Map<String, int[]> daySteps = new ConcurrentHashMap<>();

    /** The hourly counts of the day that time falls on; null when the service holds none. */
    public int[] getYesterdaySteps(String packageName, long time) {
        return daySteps.get(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time)));
    }

    public void registerKolunStepCountChangeCallback(Context context, IKolunStepChangeCallback callback) {
    }

    public void unregisterKolunCallback(Context context) {
    }
}
