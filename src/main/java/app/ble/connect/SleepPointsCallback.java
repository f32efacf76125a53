/*
 * Splits a flat list of sleep points into Sleep records. An Enter point opens a record. Each later
 * point adds the time since the previous point to the duration of the state that was current
 * before it. An Exit point closes the record if it ends after it started. Finished records go to
 * the ConfigListCallback in order, and a record without an Exit is never added. Durations are
 * plain differences of consecutive times, so the points are expected in time order.
 */
package app.ble.connect;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import device.callback.ConfigListCallback;
import device.callback.DeviceListCallback;
import device.model.Sleep;
import device.model.SleepPoint;
import java.util.ArrayList;
import java.util.List;

public final class SleepPointsCallback extends DeviceListCallback {
    public final ConfigListCallback callback;

    public SleepPointsCallback(ConfigListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List<SleepPoint> points) {
        ArrayList<Sleep> result = new ArrayList<>();
        // Null or empty input yields an empty list, never null.
        if (points != null && points.size() != 0) {
            Sleep currentSleep = new Sleep();
            SleepPointState lastState = SleepPointState.Awake;
            long lastTime = 0L;
            int awakeCnt = 0;

            for (SleepPoint point : points) {
                long currentTime = point.time;

                if (point.state == SleepPointState.Enter) {
                    // 重置并开始新睡眠段
                    lastState = SleepPointState.Awake;
                    awakeCnt = 0;
                    currentSleep = new Sleep();
                    currentSleep.startTime = point.time;
                    currentSleep.sleepPointList = new ArrayList<>();
                    currentSleep.getSleepPointList().add(point);
                }
                else {
                    // 按上一个状态累计时长
                    if (lastState == SleepPointState.Deep) {
                        // Example: Enter at 1000, Light at 1060, Deep at 1300, Exit at 1500. Enter
                        // resets the state to Awake, so the record gets awake 60, light 240 and
                        // deep 200.
                        currentSleep.deepDuration = currentTime - lastTime + currentSleep.deepDuration;
                        currentSleep.getSleepPointList().add(point);
                    }
                    else if (lastState == SleepPointState.Light) {
                        currentSleep.lightDuration = currentTime - lastTime + currentSleep.lightDuration;
                        currentSleep.getSleepPointList().add(point);
                    }
                    else if (lastState == SleepPointState.Awake) {
                        currentSleep.awakeDuration = currentTime - lastTime + currentSleep.awakeDuration;
                        currentSleep.getSleepPointList().add(point);
                        // Each point that follows an Awake stretch counts one awakening, including
                        // the first point after Enter, because Enter resets the state to Awake.
                        awakeCnt++;
                    }
                    else if (lastState == SleepPointState.REM) {
                        currentSleep.remDuration = currentTime - lastTime + currentSleep.remDuration;
                        currentSleep.getSleepPointList().add(point);
                    }
                    lastState = point.state;

                    if (lastState == SleepPointState.Exit) {
                        currentSleep.endTime = point.time;
                        // A record whose Exit time is not later than its start is not added.
                        if (currentSleep.endTime > currentSleep.startTime) {
                            // The decrement removes the count taken right after Enter. In the
                            // example above awakeCount is 0; an extra Light, Awake, Light run
                            // would make it 1.
                            awakeCnt--;
                            currentSleep.awakeCount = awakeCnt;
                            // The sum of the four stage durations, 500 in the example.
                            currentSleep.totalDuration = currentSleep.awakeDuration + currentSleep.lightDuration + currentSleep.deepDuration + currentSleep.remDuration;
                            result.add(currentSleep);
                            awakeCnt = 0;
                        }
                    }
                }
                lastTime = currentTime;
            }
        }
        this.callback.onSuccess(result);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
