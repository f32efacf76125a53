package model;

/**
 * The steps of one hour: the hour's start as a minute of the day and its cumulative steps.
 */
public class HourStepRecord {
    public int time;
    public int step;

    public HourStepRecord(int time, int step) {
        this.time = time;
        this.step = step;
    }
}
