package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

/**
 * Runnable that TextAlarmSyncer posts:
 * an alarm switched on the watch, reported with the list kept.
 */
public final class TextAlarmSwitchedNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public TextAlarmSwitchedNotifier(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.DEVICE_UPDATE_ONE_TEXT_ALARM, (java.util.List) data));
    }
}
