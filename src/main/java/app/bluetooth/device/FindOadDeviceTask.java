/*
 * Passes the CPU type and CPU platform read by CpuQueryTask to the session manager's findOadDevice
 * for the session's address.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.enums.ECPUPlatform;
import com.evmero.protocol.model.enums.ECpuType;

public final class FindOadDeviceTask implements Runnable {
    public final CpuQueryResponse.CpuQueryTask outer;
    public final ECpuType cpuType;
    public final ECPUPlatform cpuPlatform;

    public FindOadDeviceTask(CpuQueryResponse.CpuQueryTask cpuQueryTask, ECpuType cpuType, ECPUPlatform cpuPlatform) {
        this.outer = cpuQueryTask;
        this.cpuType = cpuType;
        this.cpuPlatform = cpuPlatform;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CpuQueryResponse response = this.outer.response;
        // Called twice: first with the CPU type, then with the platform, each going to the
        // overload for its argument type.
        response.session.manager.findOadDevice(response.session.address, this.cpuType);
        response.session.manager.findOadDevice(response.session.address, this.cpuPlatform);
    }
}
