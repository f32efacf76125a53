package calorie;

import log.LogUtils;

/**
 * Calories of a step count: mode 1 counts running steps, mode 0 walking steps.
 */
public final class CalorieCalculator {
    /** Chosen values: kcal per walking and per running step. */
    public static final float WALK_KCAL_PER_STEP = 0.04f;
    public static final float RUN_KCAL_PER_STEP = 0.06f;

    public static float calorieFor(int steps, int mode) {
        return steps * (mode == 1 ? RUN_KCAL_PER_STEP : WALK_KCAL_PER_STEP);
    }

    public static void recordCalorie(int steps, int mode) {
        LogUtils.infoWithTag("steps=" + steps + ",mode=" + mode + ",calorie=" + calorieFor(steps, mode), "step_data");
    }
}
