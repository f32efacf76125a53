/*
 * Runnable that reports one SpO2 origin record to the owner's spo2hListener. It always sends the
 * detail, sends the overall progress unless it is exactly 1.0, and sends the record only when its
 * time is set.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.Spo2hOriginData;

public final class Spo2OriginNotifyTask implements Runnable {

    public final Spo2hOriginReader owner;
    public final int index;
    public final Spo2hOriginData originData;
    public final int total;
    public final int count;

    public Spo2OriginNotifyTask(Spo2hOriginReader owner, int index, Spo2hOriginData originData, int total, int count) {
        this.owner = owner;
        this.index = index;
        this.originData = originData;
        this.total = total;
        this.count = count;
    }

    @Override
    public final void run() {
        owner.spo2hListener.onReadOriginProgressDetail(index, originData.getDate(), total, count);
        // Progress is read from the owner when the task runs, not when it was created, so it may
        // have changed in between.
        float progress = owner.progress;
        if (progress != 1.0f) {
            owner.spo2hListener.onReadOriginProgress(progress);
        }
        if (originData.getmTime() != null) {
            owner.spo2hListener.onSpo2hOriginListener(originData);
        }
    }
}
