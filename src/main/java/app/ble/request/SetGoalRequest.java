package app.ble.request;

import app.bluetooth.task.SetTask;
import app.dalnolix.callback.OsWidgetUtil;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;

import device.callback.SimpleSuccessCallback;

/**
 * Sets one goal: the set form (113) of the goals command (0x50) that GetGoalsRequest reads,
 * with the goal's type code and its value in two little-endian bytes.
 */
public final class SetGoalRequest extends SetTask {
    public final int goal;
    public final GoalType goalType;

    public SetGoalRequest(int goal, SimpleSuccessCallback callback, GoalType goalType) {
        super(callback);
        this.goal = goal;
        this.goalType = goalType;
    }

    @Override
    public final byte[] buildData() {
        byte[] value = OsWidgetUtil.intToBytesLE(goal, 2);
        return new byte[]{111, 0x50, 113, 3, 0, (byte) goalType.getValue(), value[0], value[1], -113};
    }
}
