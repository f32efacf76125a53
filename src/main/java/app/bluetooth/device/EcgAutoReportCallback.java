package app.bluetooth.device;

import com.evmero.protocol.model.datas.TimeData;

/**
 * Hands an ECG measurement that the watch started by itself to the listener: its finish value and
 * its start time.
 */
public final class EcgAutoReportCallback implements Runnable {
    public final EcgAutoReportCommand command;
    public final int finish;
    public final TimeData time;

    public EcgAutoReportCallback(EcgAutoReportCommand command, int finish, TimeData time) {
        this.command = command;
        this.finish = finish;
        this.time = time;
    }

    @Override
    public final void run() {
        command.autoReportListner.onEcgAutoReport(finish, time);
    }
}
