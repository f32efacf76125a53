/*
 * Reports progress of origin-data reading for the reader's current day to its data listener.
 */
package app.bluetooth.device;

import app.ble.codec.DateUtil;

public final class OriginProgressTask implements Runnable {
    public final OriginDataReader2 source;
    public final int position;

    public OriginProgressTask(OriginDataReader2 source, int position) {
        this.source = source;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OriginDataReader2 reader = this.source;
        int dayIndex = reader.currentDayIndex;
        // The day index is negated for DateUtil.getDate, so day 2 is passed as -2; the total
        // packet count and this task's position give the progress ratio.
        reader.dataListener.onReadOriginProgressDetail(dayIndex, DateUtil.getDate(-dayIndex), reader.totalPackets, this.position);
    }
}
