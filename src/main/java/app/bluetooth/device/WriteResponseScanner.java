/*
 * Write-response callback that, on code 0, waits scanner.delay milliseconds on a one-shot Timer
 * and then starts a device scan through VPOperateManager with a DeviceScanCallback for the same
 * DeviceSession. Any other response code does nothing.
 */
package app.bluetooth.device;

import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IBleWriteResponse;

import java.util.Timer;
import java.util.TimerTask;

public final class WriteResponseScanner implements IBleWriteResponse {
    public final DeviceSession scanner;

    public WriteResponseScanner(DeviceSession scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onResponse(int code) {
        if (code == 0) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    // The task cancels its own timer, so the timer thread ends after this single
                    // run; each successful response creates a new Timer.
                    timer.cancel();
                    VPOperateManager.getMangerInstance(scanner.context)
                            .startScanDevice(new DeviceScanCallback(scanner));
                }
            }, scanner.delay);
        }
    }
}
