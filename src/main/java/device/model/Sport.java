/*
 * Mutable totals for steps, calories, distance and duration, stored together with a time value.
 */
package device.model;

public final class Sport
{
    public long time;
    public long step;
    public long calorie;
    public long distance;
    public long duration;

    public Sport() {
    }

    @Override
    public String toString() {
        // index and staticCalorie always print as 0 because they have no backing field.
        return (new StringBuilder()).append("Sport{index=0, time=").append(time).append(", step=").append(step).append(", calorie=").append(calorie).append(", staticCalorie=0, distance=").append(distance).append(", duration=").append(duration).append('}').toString();
    }
}
