/*
 * Abstract listener receiving each WorkoutStatus update; it has no failure method.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus;

public abstract class WorkoutStatusListener {
    public abstract void onUpdate(WorkoutStatus workoutStatus);
}
