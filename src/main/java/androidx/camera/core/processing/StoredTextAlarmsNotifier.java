package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.util.TextAlarmSp;

/**
 * Runnable that TextAlarmSyncer posts:
 * the watch's list has the key of the phone's list: the kept list is current.
 */
public final class StoredTextAlarmsNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public StoredTextAlarmsNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.READ_SUCCESS, TextAlarmSp.getInstance(syncer.a_5).getTextAlarmSetting(syncer.address)));
    }
}
