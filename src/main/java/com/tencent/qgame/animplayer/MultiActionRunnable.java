/*
 * Runnable that pairs a target with an action code and sends it to one of three handlers: an
 * AnimView call, an alarm-date error report to a TextAlarmSyncer's listener, or a GrpcUtil call on
 * the target's e field.
 */
package com.tencent.qgame.animplayer;

import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

import app.bluetooth.device.TextAlarmSyncer;

import io.grpc.internal.GrpcUtil;

public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final int action;

    public MultiActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object target = this.target;
        // The target must suit the code's cast: an AnimView for 0, a TextAlarmSyncer for 1, and an
        // io.grpc.okhttp.t for any other value. Otherwise run throws ClassCastException.
        switch(action) {
            case 0: {
                AnimView.b(((AnimView)target));
                return;
            }
            // Each run builds a new TextAlarmData with ALARM_REPORT_DATE_ERROR and null data.
            case 1: {
                ((TextAlarmSyncer)target).dataListener
                        .onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.ALARM_REPORT_DATE_ERROR, null));
                return;
            }
            default: {
                GrpcUtil.c(((io.grpc.okhttp.t)target).e);
            }
        }
    }
}
