package androidx.camera.core.imagecapture;

import com.evmero.protocol.listener.data.IECGReadDataListener;

import java.util.Collections;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * an ECG read with no record to request ends with an empty list.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((IECGReadDataListener) target).readDataFinish(Collections.EMPTY_LIST);
    }
}
