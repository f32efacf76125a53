package tasks;

import app.bluetooth.device.TextAlarmSyncer;
import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;
import com.evmero.protocol.util.TextAlarmSp;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * an alarm switched on the watch, reported with the list kept.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.DEVICE_UPDATE_ONE_TEXT_ALARM, TextAlarmSp.getInstance(syncer.a_5).getTextAlarmSetting(syncer.address)));
    }
}
