/*
 * Holds two counts, workoutNum and detailsNum, which callers fill in; toString prints them in that
 * order.
 */
package device.model;

public final class WorkoutNumForLS
{
    public int workoutNum;
    public int detailsNum;

    public WorkoutNumForLS() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("WorkoutNumForLS{").append("workoutNum=").append(workoutNum).append(", detailsNum=").append(detailsNum).append('}').toString();
    }
}
