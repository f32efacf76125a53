package androidx.camera.core.processing;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.util.TextAlarmSp;

/**
 * Runnable that TextAlarmSyncer posts:
 * a text alarm added or changed on the watch (the echoed key matched), reported with the list kept.
 */
public final class TextAlarmSettingSuccessNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public TextAlarmSettingSuccessNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.SETTING_SUCCESS, TextAlarmSp.getInstance(syncer.a_5).getTextAlarmSetting(syncer.address)));
    }
}
