/*
 * Immutable value holding one exercise goal: step, distance and calorie targets, a sport duration
 * and a timestamp. Equality, hashing and the text form all use these five fields, so goals with
 * the same numbers behave as the same key in maps and sets.
 */
package app.melritec.model;

import format.StringFormatter;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class ExerciseGoal {
    public final int step;
    public final int distance;
    public final int calorie;
    public final long timestamp;
    public final int sportDuration;

    /**
     * timestamp is the last parameter but sportDuration the fourth; an int put in the timestamp
     * slot still compiles because int widens to long.
     */
    public ExerciseGoal(int step, int distance, int calorie, int sportDuration, long timestamp) {
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.timestamp = timestamp;
        this.sportDuration = sportDuration;
    }

    @Override
    public final boolean equals(@Nullable2 Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, and the class is final, so equality stays symmetric.
        if (!(o instanceof ExerciseGoal)) {
            return false;
        }

        ExerciseGoal exerciseGoal = (ExerciseGoal) o;

        if (this.step != exerciseGoal.step) {
            return false;
        }

        if (this.distance != exerciseGoal.distance) {
            return false;
        }

        if (this.calorie != exerciseGoal.calorie) {
            return false;
        }

        if (this.timestamp != exerciseGoal.timestamp) {
            return false;
        }

        return this.sportDuration == exerciseGoal.sportDuration;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with a factor of 31; for step 1 and all else 0 this
        // gives 31, 961, 29791, 923521, then adding 0 leaves 923521.
        int result = Integer.hashCode(this.step) * 31;
        result = (result + Integer.hashCode(this.distance)) * 31;
        result = (result + Integer.hashCode(this.calorie)) * 31;
        result = (result + Long.hashCode(this.timestamp)) * 31;

        return Integer.hashCode(this.sportDuration) + result;
    }

    @NonNull2
    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("FcExerciseGoal(step=").append(step)
                .append(", distance=").append(distance)
                .append(", calorie=").append(calorie)
                .append(", timestamp=").append(timestamp)
                .append(", sportDuration="), sportDuration, ')');
    }
}
