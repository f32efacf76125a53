/*
 * Reacts to a finished write by waiting the session's delay, then reading the CPU type and
 * platform from VPOperateManager and posting a FindOadDeviceTask through the session. The response
 * code is ignored, so every response starts the same delayed query.
 */
package app.bluetooth.device;

import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IBleWriteResponse;
import com.evmero.protocol.model.enums.ECPUPlatform;
import com.evmero.protocol.model.enums.ECpuType;

import java.util.Timer;
import java.util.TimerTask;

public final class CpuQueryResponse implements IBleWriteResponse {
    public final DeviceSession session;

    /**
     * Runs after the delay; looks up both CPU values from the manager for the session's context
     * and hands them to FindOadDeviceTask so the lookup runs through session.post.
     */
    static final class CpuQueryTask extends TimerTask {
        final CpuQueryResponse response;

        CpuQueryTask(CpuQueryResponse response) {
            this.response = response;
        }

        public final void run() {
            DeviceSession deviceSession = this.response.session;
            String address = deviceSession.address;
            ECpuType cpuType = VPOperateManager.getMangerInstance(deviceSession.context).getCpuType();
            ECPUPlatform cpuPlatform = VPOperateManager.getMangerInstance(this.response.session.context).getCPUPlatform();
            this.response.session.post(new FindOadDeviceTask(this, cpuType, cpuPlatform));
        }
    }

    public CpuQueryResponse(DeviceSession session) {
        this.session = session;
    }

    public final void onResponse(int code) {
        // Each response gets its own Timer, so overlapping responses each schedule an independent
        // query.
        final Timer timer = new Timer();
        final CpuQueryTask task = new CpuQueryTask(this);
        timer.schedule(new TimerTask() {
            public void run() {
                try {
                    task.run();
                } finally {
                    // Cancelling in finally stops the timer's thread after its single run, even
                    // when the query throws.
                    timer.cancel();
                }
            }
        }, this.session.delayMillis);
    }
}
