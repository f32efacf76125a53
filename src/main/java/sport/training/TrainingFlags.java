/*
 * Global flag that TrainingSportTracker reads, then clears, on each history update.
 */
package sport.training;

public final class TrainingFlags {
    public static boolean isQueryingHistory = false;
}
