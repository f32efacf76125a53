/*
 * Reports the result of a blood-glucose adjustment to the owner's listener, choosing the setting
 * or read callback from the packet and scaling the raw value to a float.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IBloodGlucoseChangeListener;

public final class BloodGlucoseTask implements Runnable {
    public final BloodGlucoseHandler owner;
    public final byte[] data;
    public final boolean fromDevice;
    /**
     * Stored in hundredths: a raw value of 550 is reported as 5.5f.
     */
    public final int rawValue;

    public BloodGlucoseTask(BloodGlucoseHandler owner, byte[] data, boolean fromDevice, int rawValue) {
        this.owner = owner;
        this.data = data;
        this.fromDevice = fromDevice;
        this.rawValue = rawValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Read at run time rather than at construction, so a listener cleared in between
        // suppresses the report.
        IBloodGlucoseChangeListener listener = this.owner.listener;
        if (listener != null) {
            // Needs at least three bytes; 1 in this slot means a setting was applied, and any
            // other value is treated as a read.
            if (this.data[2] == 1) {
                listener.onBloodGlucoseAdjustingSettingSuccess(this.fromDevice, this.rawValue / 100.0f);
            } else {
                listener.onBloodGlucoseAdjustingReadSuccess(this.fromDevice, this.rawValue / 100.0f);
            }
        }
    }
}
