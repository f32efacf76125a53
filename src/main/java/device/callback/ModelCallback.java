/*
 * Abstract callback delivering one SedentaryReminder on success, or an error code on failure.
 */
package device.callback;

import device.model.SedentaryReminder;

public abstract class ModelCallback extends BaseCallback {
    public abstract void onSuccess(SedentaryReminder sedentaryReminder);
}
