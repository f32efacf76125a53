/*
 * Mutable holder for one location fix in a workout. It carries a validity flag, coordinates,
 * speed, altitude, accuracy and a suspended flag.
 */
package device.model;

public final class WorkoutGpsPoint
{
    public long time;

    public boolean valid;

    public double longitude;

    public double latitude;

    public double speed;

    public double altitude;

    public float accuracy;

    public boolean suspended;

    public WorkoutGpsPoint() {
    }

    @Override
    public String toString() {
        // offsetTime is printed as a fixed 0 because this class has no such field.
        return (new StringBuilder()).append("WorkoutGpsPoint{time=").append(time).append(", offsetTime=0, valid=").append(valid).append(", longitude=").append(longitude).append(", latitude=").append(latitude).append(", speed=").append(speed).append(", altitude=").append(altitude).append(", accuracy=").append(accuracy).append(", suspended=").append(suspended).append('}').toString();
    }
}
