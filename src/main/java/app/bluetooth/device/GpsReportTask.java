/*
 * Runnable that passes one ReportGpsData to the appReportGpsListener of its GpsChantingCommand,
 * reading that field when run executes.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.ReportGpsData;

public final class GpsReportTask implements Runnable {

    public final GpsChantingCommand owner;
    public final ReportGpsData gpsData;

    public GpsReportTask(GpsChantingCommand owner, ReportGpsData gpsData) {
        this.owner = owner;
        this.gpsData = gpsData;
    }

    @Override
    public void run() {
        owner.appReportGpsListener.onReportGpsDataDataChange(gpsData);
    }
}
