/*
 * Set task whose 7-byte command differs only in its sixth byte, 39 when on is true and 40 when
 * false; the other bytes match ControlCommand's fixed bytes.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * 开关状态的设置命令任务
 */
public final class SwitchCommand extends SetTask {
    
    public final boolean on;
    
    public SwitchCommand(SimpleSuccessCallback callback, boolean on) {
        super(callback);
        this.on = on;
    }
    
    @Override
    public final byte[] buildData() {
        return this.on ? (new byte[]{111, 26, 113, 1, 0, 39, -113})
                : (new byte[]{111, 26, 113, 1, 0, 40, -113});
    }
}
