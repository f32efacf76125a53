// Stand-in for the Kolun living OS service's step count record (com.transsion.kolun.living.StepCountInfo):
// a count and the time it was taken.
package com.transsion.kolun.living;

public class StepCountInfo {
    private final long stepCount;
    private final long time;

    public StepCountInfo(long stepCount, long time) {
        this.stepCount = stepCount;
        this.time = time;
    }

    public long getStepCount() {
        return stepCount;
    }

    public long getTime() {
        return time;
    }
}
