/*
 * Runnable that delivers a LongSeatData, fixed at construction, to the command's seatDataListener;
 * the listener is looked up when the task runs.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.LongSeatData;

/** 投递任务：通知久坐数据变化。 */
public final class LongSeatNotifyTask implements Runnable {
    public final LongSeatCommand notifier;
    public final LongSeatData data;

    public LongSeatNotifyTask(LongSeatCommand notifier, LongSeatData data) {
        this.notifier = notifier;
        this.data = data;
    }

    @Override
    public void run() {
        notifier.seatDataListener.onLongSeatDataChange(data);
    }
}
