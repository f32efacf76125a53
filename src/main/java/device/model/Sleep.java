/*
 * Summarises one sleep session: its start and end times, per-stage durations, a total, an awake
 * count and its list of SleepPoint samples.
 */
package device.model;

import java.util.ArrayList;
import java.util.List;

public final class Sleep
{
    public long startTime;
    public long endTime;
    public long awakeDuration;
    public long lightDuration;
    public long deepDuration;
    public long remDuration;
    public long totalDuration;
    public int awakeCount;
    public List<SleepPoint> sleepPointList;

    public Sleep() {
    }

    /**
     * On the first call, when the field is null, creates an empty list and stores it. Later calls
     * return that same list, so items added to it stay with the session.
     */
    public final List<SleepPoint> getSleepPointList() {
        List<SleepPoint> list = sleepPointList;
        if (list == null) {
            list = new ArrayList<SleepPoint>();
            sleepPointList = list;
        }

        return list;
    }

    @Override
    public String toString() {
        // Reads the field directly, so it prints null until getSleepPointList or a caller has set
        // the list.
        return (new StringBuilder()).append("Sleep{startTime=").append(startTime).append(", endTime=").append(endTime).append(", awakeDuration=").append(awakeDuration).append(", lightDuration=").append(lightDuration).append(", deepDuration=").append(deepDuration).append(", remDuration=").append(remDuration).append(", totalDuration=").append(totalDuration).append(", awakeCount=").append(awakeCount).append(", sleepPointList=").append(sleepPointList).append('}').toString();
    }
}
