/*
 * Abstract callback delivering a WorkoutNumForLS result, or an inherited error code on failure.
 */
package device.callback;

import device.model.WorkoutNumForLS;

public abstract class ProfileCallback extends BaseCallback {
    public abstract void onResult(WorkoutNumForLS workoutNumForLS);
}
