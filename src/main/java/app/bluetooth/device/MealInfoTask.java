package app.bluetooth.device;

import com.evmero.protocol.model.datas.MealInfo;

/**
 * Hands the meal settings read from the watch (the switch and the three meals) to the blood glucose listener.
 */
public final class MealInfoTask implements Runnable {
    public final BloodGlucoseHandler handler;
    public final boolean isOpen;
    public final MealInfo breakfast;
    public final MealInfo lunch;
    public final MealInfo dinner;

    public MealInfoTask(BloodGlucoseHandler handler, boolean isOpen, MealInfo breakfast, MealInfo lunch, MealInfo dinner) {
        this.handler = handler;
        this.isOpen = isOpen;
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.dinner = dinner;
    }

    @Override
    public final void run() {
        handler.listener.onMealInfoReadSuccess(isOpen, breakfast, lunch, dinner);
    }
}
