/*
 * Runnable that hands its AllSetData to the owning handler's allSetListener when run, reading that
 * field only at run time and doing nothing if it is null.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IAllSetDataListener;
import com.evmero.protocol.model.datas.AllSetData;

public final class AllSetNotifier implements Runnable {
    public final AllSetHandler owner;

    public AllSetNotifier(AllSetHandler handler, AllSetData allSetData) {
        this.owner = handler;
        this.data = allSetData;
    }

    public final AllSetData data;

    @Override
    public final void run() {
        IAllSetDataListener listener = this.owner.allSetListener;
        if (listener != null) {
            listener.onAllSetDataChangeListener(this.data);
        }

    }
}
