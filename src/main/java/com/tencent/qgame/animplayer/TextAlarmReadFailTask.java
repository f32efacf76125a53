package com.tencent.qgame.animplayer;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

/**
 * Runnable of TextAlarmSyncer; kind is the caller's id for it:
 * an update from the watch that gave no single alarm.
 */
public final class TextAlarmReadFailTask implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmReadFailTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.READ_FAIL, null));
    }
}
