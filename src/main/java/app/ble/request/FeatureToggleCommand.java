/*
 * Set task sending an 8-byte command in which byte 37 is followed by 1 when enabled and 0 when
 * not; the 2 at index 3 equals the number of bytes that follow index 4 before the closing -113.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import device.callback.SimpleSuccessCallback;

/**
 * 功能开关的设置命令任务
 */
public final class FeatureToggleCommand extends SetTask {
    
    public final boolean enabled;
    
    public FeatureToggleCommand(SimpleSuccessCallback callback, boolean enabled) {
        super(callback);
        this.enabled = enabled;
    }
    
    @Override
    public final byte[] buildData() {
        return new byte[]{111, 26, 113, 2, 0, 37, (byte) (this.enabled ? 1 : 0), -113};
    }
}
