package com.tencent.qgame.animplayer;

import app.bluetooth.device.TextAlarmSyncer;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * a delete the watch refused.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        TextAlarmSyncer.reportClearFail(syncer);
    }
}
