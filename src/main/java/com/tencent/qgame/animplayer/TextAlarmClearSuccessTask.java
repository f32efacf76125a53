package com.tencent.qgame.animplayer;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.util.TextAlarmSp;

/**
 * Runnable of TextAlarmSyncer; kind is the caller's id for it:
 * a text alarm deleted on the watch (the echoed key matched), reported with the list kept.
 */
public final class TextAlarmClearSuccessTask implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmClearSuccessTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.CLEAR_SUCCESS, TextAlarmSp.getInstance(syncer.a_5).getTextAlarmSetting(syncer.address)));
    }
}
