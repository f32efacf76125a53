/*
 * Abstract callback delivering a list of Workout models, or an error code.
 */
package device.callback;

import device.model.Workout;

import java.util.List;

public abstract class ResultListCallback extends BaseCallback {
    public abstract void onSuccess(List<Workout> list);
}
