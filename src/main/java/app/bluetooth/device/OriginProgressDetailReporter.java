/*
 * Runnable that calls onReadOriginProgressDetail on an OriginDataReader2's listener. It passes the
 * reader's current day index, the date DateUtil.getDate returns for the negated index, the
 * reader's total packet count and the given step. The reader's fields are read when run executes,
 * not when the runnable is built.
 */
package app.bluetooth.device;

import app.ble.codec.DateUtil;

public final class OriginProgressDetailReporter implements Runnable {

    public final OriginDataReader2 source;

    public final int progressStep;

    public OriginProgressDetailReporter(OriginDataReader2 source, int progressStep) {
        this.source = source;
        this.progressStep = progressStep;
    }

    @Override
    public final void run() {
        this.source.dataListener.onReadOriginProgressDetail(
                this.source.currentDayIndex,
                DateUtil.getDate(-this.source.currentDayIndex),
                this.source.totalPackets,
                this.progressStep);
    }

}
