package com.jieli.jl_bt_ota.tool;

import app.bluetooth.device.GpsChantingCommand;

/**
 * Hands a reply that GpsChantingCommand parsed to its listener; kind is the branch its caller picks.
 */
public final class GpsLatLongReportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public GpsLatLongReportTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((GpsChantingCommand) target).reportGpsListener.onReportGpsLatLongDataChange((com.evmero.protocol.model.datas.ReportGpsLatLongData) argument);
    }
}
