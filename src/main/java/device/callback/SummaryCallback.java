/*
 * Abstract callback delivering a DrinkWaterReminder on success, or an error code on failure.
 */
package device.callback;

import device.model.DrinkWaterReminder;

public abstract class SummaryCallback extends BaseCallback {
    public abstract void onSuccess(DrinkWaterReminder drinkWaterReminder);
}
