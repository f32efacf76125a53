/*
 * Abstract listener that receives separate integer updates for calories, distance, duration and
 * step count, each through its own method.
 */
package device.callback;

public abstract class ActivityDataListener {
    public abstract void onCalorieUpdated(int calories);

    public abstract void onDistanceUpdated(int distance);

    public abstract void onDurationUpdated(int duration);

    public abstract void onStepUpdated(int steps);
}
