/*
 * Runnable that ends an ECG read with an empty list: read type 6 calls readDiagnosisDataFinish,
 * and any other type calls readDataFinish.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGReadDataListener;

import java.util.Collections;

/** 投递任务：通知ECG读数完成。 */
public final class EcgReadFinishTask implements Runnable {
    public final int readType;
    public final IECGReadDataListener listener;

    public EcgReadFinishTask(int readType, IECGReadDataListener listener) {
        this.readType = readType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (readType == 6) {
            // EMPTY_LIST is the shared immutable empty list, so a listener cannot add to it.
            listener.readDiagnosisDataFinish(Collections.EMPTY_LIST);
        } else {
            listener.readDataFinish(Collections.EMPTY_LIST);
        }
    }
}
