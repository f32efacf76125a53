/*
 * Sends a single-byte setting with no callback.
 */
package app.ble.request;

import app.bluetooth.task.NullTask;

public final class SetByteSettingTask extends NullTask {
    public final int value;


    public SetByteSettingTask(int value) {
        this.value = value;
    }


    @Override
    public final byte[] buildData() {
        // Length 2 covers the fixed 2 and the value; the cast keeps the low eight bits, so 300
        // sends 44.
        return new byte[]{111, -48, -128, 2, 0, 2, (byte) this.value, -113};
    }
}
