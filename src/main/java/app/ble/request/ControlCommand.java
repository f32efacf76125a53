/*
 * Set task whose 7-byte command carries one byte from the Control's getValue(), cast so only its
 * low 8 bits remain, between fixed leading bytes and a closing -113.
 */
package app.ble.request;

import app.bluetooth.task.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import device.callback.SimpleSuccessCallback;

/**
 * 控制操作的设置命令任务
 */
public final class ControlCommand extends SetTask {
    
    public final Control control;
    
    public ControlCommand(SimpleSuccessCallback callback, Control control) {
        super(callback);
        this.control = control;
    }
    
    @Override
    public final byte[] buildData() {
        return new byte[]{111, 26, 113, 1, 0, (byte)this.control.getValue(), -113};
    }
}
