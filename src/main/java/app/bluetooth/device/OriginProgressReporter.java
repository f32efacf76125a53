/*
 * Runnable that calls the same onReadOriginProgressDetail callback as
 * OriginProgressDetailReporter, but passes progressStep as both the total and the current step, so
 * the two values are always equal. The day index and date come from the reader when run executes.
 */
package app.bluetooth.device;

import app.ble.codec.DateUtil;

public final class OriginProgressReporter implements Runnable {
    public final OriginDataReader2 source;

    public final int progressStep;

    public OriginProgressReporter(OriginDataReader2 source, int progressStep) {
        this.source = source;
        this.progressStep = progressStep;
    }

    @Override
    public final void run() {
        this.source.dataListener.onReadOriginProgressDetail(
                this.source.currentDayIndex, DateUtil.getDate(
                        -this.source.currentDayIndex), this.progressStep, this.progressStep);
    }

}
