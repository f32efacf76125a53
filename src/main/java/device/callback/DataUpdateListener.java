/*
 * Abstract listener receiving each WorkoutRealtimeData update; it has no failure method.
 */
package device.callback;

import device.model.WorkoutRealtimeData;

public abstract class DataUpdateListener {
    public abstract void onUpdate(WorkoutRealtimeData workoutRealtimeData);
}
