/*
 * Reads the goal settings from the device into a Goal. buildData sends a fixed frame. After the
 * inherited parse reports DONE, the payload is split into fields by OsWidgetUtil.bytesToIntRange
 * and copied onto a new Goal. complete passes that Goal to the FeatureCallback and then releases
 * the task.
 */
package app.ble.request;

import device.callback.FeatureCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.model.Goal;
import app.bluetooth.task.GetTask;
import app.dalnolix.callback.OsWidgetUtil;

public final class GetGoalsRequest extends GetTask {
    public Goal goals;

    public GetGoalsRequest(FeatureCallback callback) {
        super(callback);
    }

    @Override
    public final void complete() {
        if (request == null) {
            release();
            return;
        }
        ((FeatureCallback) request).onSuccess(goals);
        release();
    }

    @Override
    public final DataParseState parseResponse(byte[] data) {
        DataParseState result = super.parseResponse(data);
        if (result == DataParseState.DONE) {
            byte[] payload = getPayload();
            // A payload of fewer than 15 bytes makes the parse ERROR and leaves goals unset, so
            // complete would then report null unless an earlier parse had filled it.
            if (payload.length < 15) {
                return DataParseState.ERROR;
            }
            goals = new Goal();
            // Each field reads its own index pair, spaced three apart: step 0-2, calorie 3-5,
            // distance 6-8, sleep 9-11, duration 12-14, otDistance 15-17. How the bytes inside a
            // slice combine is left to bytesToIntRange.
            int step = OsWidgetUtil.bytesToIntRange(payload, 0, 2);
            int calorie = OsWidgetUtil.bytesToIntRange(payload, 3, 5);
            int distance = OsWidgetUtil.bytesToIntRange(payload, 6, 8);
            int sleep = OsWidgetUtil.bytesToIntRange(payload, 9, 11);
            int duration = OsWidgetUtil.bytesToIntRange(payload, 12, 14);
            int otDistance = OsWidgetUtil.bytesToIntRange(payload, 15, 17);
            goals.step =(step);
            goals.calorie =(calorie);
            goals.duration =(duration);
            goals.distance =(distance);
            goals.sleep =(sleep);
            goals.otDistance =(otDistance);
        }
        return result;
    }

    @Override
    public final byte[] buildData() {
        return new byte[]{0x6F, 0x50, 0x70, 0x01, 0x00, 0x00, (byte) 0x8F};
    }
}
