/*
 * Writes a SedentaryReminder to the device as one fixed 14-byte packet, acknowledged through a
 * SimpleSuccessCallback.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;
import device.model.SedentaryReminder;

public final class SetAlarmScheduleTask extends SetTask {
    public final SedentaryReminder schedule;


    public SetAlarmScheduleTask(SimpleSuccessCallback simpleSuccessCallback, SedentaryReminder sedentary) {
        super(simpleSuccessCallback);
        this.schedule = sedentary;
    }


    @Override
    public final byte[] buildData() {
        int weekDays = this.schedule.weekDays;
        // The high bit marks the schedule as enabled
        if (this.schedule.on) {
            // Example: days 31 with on set sends 159, and with it off sends 31.
            weekDays = weekDays + 128;
        }
        // Length 8 covers bytes 5 to 12. The interval is divided by 60 with truncation, so 90
        // sends 1, and each cast keeps only the low eight bits.
        return new byte[]{111, 94, 113, 8, 0, (byte) weekDays, (byte) (this.schedule.interval / 60), (byte) this.schedule.startTime.getHour(), (byte) this.schedule.startTime.getMinute(), (byte) this.schedule.endTime.getHour(), (byte) this.schedule.endTime.getMinute(), 1, 0, -113};
    }
}
