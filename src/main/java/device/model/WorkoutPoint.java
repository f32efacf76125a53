/*
 * Holds one workout progress sample and uses negative sentinel values to mark metrics that are
 * missing or unusable.
 */
package device.model;

public final class WorkoutPoint {

    public long time;
    public long offsetTime;
    public long step;
    public long calories;
    public long distance;
    public long duration;
    public int bpm;
    public int pace;
    public int speed;

    public WorkoutPoint() {
        // Every metric except time and offsetTime starts at -255. That value matches neither -1
        // nor -2, so a fresh point returns false from both checks below.
        this.step = -255L;
        this.calories = -255L;
        this.distance = -255L;
        this.duration = -255L;
        this.bpm = -255;
        this.pace = -255;
        this.speed = -255;
    }

    public boolean isUnavailable() {
        // Returns true when any of five fields equals -1; pace and speed are not checked.
        return this.step == -1L || this.calories == -1L || this.distance == -1L || this.duration == -1L || this.bpm == -1;
    }

    public boolean isInvalid() {
        // Checks the same five fields as isUnavailable, but for -2; a single matching field is
        // enough to return true.
        return this.step == -2L || this.calories == -2L || this.distance == -2L || this.duration == -2L || this.bpm == -2;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder1 = (new StringBuilder()).append("WorkoutPoint{time=").append(this.time).append(", offsetTime=").append(this.offsetTime).append(", step=").append(this.step).append(", calories=").append(this.calories).append(", distance=").append(this.distance).append(", duration=").append(this.duration).append(", bpm=").append(this.bpm).append(", pace=").append(this.pace).append(", speed=");
        int newSpeed = this.speed;
        StringBuilder stringBuilder2 = stringBuilder1.append(newSpeed);
        char mySyntheticVariable = '}';
        return stringBuilder2.append(mySyntheticVariable).toString();
    }
}
