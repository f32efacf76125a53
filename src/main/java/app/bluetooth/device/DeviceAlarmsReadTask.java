package app.bluetooth.device;

import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the alarm list the watch sent, kept and reported as the watch's addition (TaskRunner's first branch; TaskRunner stays out with its gRPC branch).
 */
public final class DeviceAlarmsReadTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeviceAlarmsReadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextAlarmSyncer syncer = (TextAlarmSyncer) target;
        syncer.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.DEVICE_ADD_ONE_TEXT_ALARM, syncer.parsedAlarms));
    }
}
