// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimePoint of the watch vendor SDK (not
// available here): an hour and a minute of the day.
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;

public class TimePoint implements Serializable {
    public int hour;
    public int minute;

    public TimePoint(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
