package app.wiz.sleep;

import java.io.Serializable;

/** One stage of a night's sleep: start and end (ms), stage type and minutes. */
public final class SleepSegment implements Serializable {
    private static final long serialVersionUID = 1L;
    public long startTime;
    public long endTime;
    public int type;
    public int duration;

    @Override
    public String toString() {
        return "SleepSegment(startTime=" + startTime + ", endTime=" + endTime + ", type=" + type + ", duration=" + duration + ")";
    }
}
