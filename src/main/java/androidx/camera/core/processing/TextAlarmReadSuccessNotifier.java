package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

/**
 * Runnable that TextAlarmSyncer posts:
 * the alarms read from the watch, kept and reported.
 */
public final class TextAlarmReadSuccessNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmReadSuccessNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.READ_SUCCESS, syncer.parsedAlarms));
    }
}
