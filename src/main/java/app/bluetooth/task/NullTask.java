/*
 * Task with no callback that sends an empty payload, ignores errors and returns null instead of a
 * parse state.
 */
package app.bluetooth.task;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class NullTask extends Task {
    public NullTask() {
        super(null);
    }

    @Override
    public byte[] buildData() {
        return new byte[0];
    }

    @Override
    public final void onError(int i) {
    }

    @Override
    public final DataParseState parseResponse(byte[] bytes) {
        return null;
    }
}
