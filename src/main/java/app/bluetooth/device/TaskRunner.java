/*
 * Runnable that dispatches on taskType. Type 0 delivers a TextAlarmSyncer's parsedAlarms to its
 * dataListener as a DEVICE_ADD_ONE_TEXT_ALARM TextAlarmData. Any other value closes field e of the
 * payload through GrpcUtil.closeQuietly. The payload's runtime type must match the type code, or
 * the cast throws ClassCastException.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.TextAlarmData;
import com.evmero.protocol.model.enums.EMultiAlarmOprate;

import io.grpc.internal.GrpcUtil;

public final class TaskRunner implements Runnable {

    public final int taskType;
    public final Object payload;

    public TaskRunner(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                TextAlarmSyncer syncer = (TextAlarmSyncer) payload;
                syncer.dataListener.onAlarmDataChangeListListener(
                        new TextAlarmData(EMultiAlarmOprate.DEVICE_ADD_ONE_TEXT_ALARM, syncer.parsedAlarms));
                break;
            }
            default: {
                GrpcUtil.closeQuietly(((io.grpc.okhttp.t) payload).e);
                break;
            }
        }
    }
}
