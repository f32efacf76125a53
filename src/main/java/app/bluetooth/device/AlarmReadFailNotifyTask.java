package app.bluetooth.device;

import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

public final class AlarmReadFailNotifyTask implements Runnable {

    public final TextAlarmSyncer owner;

    public AlarmReadFailNotifyTask(TextAlarmSyncer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The list is always null on read failure, so the listener must handle null.
        // owner.dataListener must be set before this runs.
        owner.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.READ_FAIL, null));
    }
}
