/*
 * Holds six int targets that callers set with no checks: step, calorie, distance, sleep, duration
 * and otDistance. toString lists all of them.
 */
package device.model;

public final class Goal
{
    public int step;
    public int calorie;
    public int distance;
    public int sleep;
    public int duration;
    public int otDistance;

    public Goal() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Goal{step=").append(step).append(", calorie=").append(calorie).append(", distance=").append(distance).append(", sleep=").append(sleep).append(", duration=").append(duration).append(", otDistance=").append(otDistance).append('}').toString();
    }
}
