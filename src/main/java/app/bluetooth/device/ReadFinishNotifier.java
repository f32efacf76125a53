/*
 * When run, calls readDataFinish with an empty list on the ecgDataListener of the
 * EcgReadIdCallback's manager.
 */
package app.bluetooth.device;

import java.util.Collections;

public final class ReadFinishNotifier implements Runnable {
    public final EcgReadIdCallback This;

    public ReadFinishNotifier(EcgReadIdCallback this$) {
        This=this$;
    }

    @Override
    public final void run() {
        This.manager.ecgDataListener.readDataFinish(Collections.EMPTY_LIST);
    }
}
