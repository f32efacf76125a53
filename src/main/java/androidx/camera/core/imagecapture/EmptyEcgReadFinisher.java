package androidx.camera.core.imagecapture;

import com.evmero.protocol.listener.data.IECGReadDataListener;

import java.util.Collections;

/**
 * Runnable that EcgReadIdCallback posts:
 * an ECG read with no record to request ends with an empty list.
 */
public final class EmptyEcgReadFinisher implements Runnable {
    public final Object target;
    public final int kind;

    public EmptyEcgReadFinisher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((IECGReadDataListener) target).readDataFinish(Collections.EMPTY_LIST);
    }
}
