package device.callback;

import device.model.DrinkWaterReminder;

public abstract class DrinkWaterReminderCallback extends BaseCallback {
    public abstract void onSuccess(DrinkWaterReminder result);
}
