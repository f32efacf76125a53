package markerdata;

/**
 * What the step chart's marker shows for one highlighted bar: its date, its step count and, where
 * showTime is set, its time row.
 */
public final class StepMarkerData {
    public final String stepDate;
    public final String stepNum;
    public final String timeText;
    public final boolean showTime;

    public StepMarkerData(String stepDate, String stepNum, String timeText, boolean showTime) {
        this.stepDate = stepDate;
        this.stepNum = stepNum;
        this.timeText = timeText;
        this.showTime = showTime;
    }
}
