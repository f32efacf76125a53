/*
 * Reports a rename failure, always with the length error, along with the rejected name, to the
 * rename command's listener.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IDeviceRenameListener;
import com.evmero.protocol.model.enums.ERenameError;

public final class RenameFailTask implements Runnable {
    public final DeviceRenameCommand owner;
    public final String name;

    public RenameFailTask(DeviceRenameCommand owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IDeviceRenameListener renameListener = this.owner.renameListener;
        // The listener is read when the task runs; if it is null, nothing is reported.
        if (renameListener != null) {
            renameListener.onDeviceRenameFail(ERenameError.LENGTH_1_18_ERROR, this.name);
        }
    }
}
