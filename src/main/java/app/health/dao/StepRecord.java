/*
 * Plain mutable holder for one step record's times, counts and label; label starts as an empty
 * string rather than null.
 */
package app.health.dao;

public final class StepRecord {
    public long startTime;
    public long endTime;
    @androidx.room.ColumnInfo
    public int type;
    public int steps;
    public int count;
    public int calories;
    public int distance;
    @org.jetbrains.annotations.NotNull
    public String label = "";
}
