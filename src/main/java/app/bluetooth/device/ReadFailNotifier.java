/*
 * Runnable that tells the owning TextAlarmSyncer's data listener that a text-alarm read failed.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

import java.util.List;

public final class ReadFailNotifier implements Runnable {
    public final TextAlarmSyncer owner;

    public ReadFailNotifier(TextAlarmSyncer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The failure event carries no alarm list, so the listener gets null.
        this.owner.dataListener.onAlarmDataChangeListListener(new TextAlarmData(EMultiAlarmOprate.READ_FAIL, (List) null));
    }
}
