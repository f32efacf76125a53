package androidx.camera.camera2.internal;

import com.evmero.protocol.model.datas.SportModelOriginHeadData;
import com.evmero.protocol.model.datas.SportModelOriginItemData;

import java.util.List;

import app.bluetooth.device.SportOriginReceiver;

/**
 * Hands one workout that the sport-record reader assembled to its listener: the head, then its
 * items; kind is the branch its caller picks.
 */
public final class SportOriginRecordNotifier implements Runnable {
    public final Object target;
    public final int kind;
    public final SportModelOriginHeadData head;
    public final List<SportModelOriginItemData> items;

    public SportOriginRecordNotifier(Object target, int kind, SportModelOriginHeadData head, List<SportModelOriginItemData> items) {
        this.target = target;
        this.kind = kind;
        this.head = head;
        this.items = items;
    }

    @Override
    public final void run() {
        SportOriginReceiver receiver = (SportOriginReceiver) target;
        receiver.sportListener.onHeadChangeListListener(head);
        receiver.sportListener.onItemChangeListListener(items);
    }
}
