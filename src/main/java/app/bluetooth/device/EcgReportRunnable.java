/*
 * Notifies the owning EcgReadHandler's new-ECG-report listener when run.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.INewECGDataReportListener;

public final class EcgReportRunnable implements Runnable {
    public final EcgReadHandler owner;

    public EcgReportRunnable(EcgReadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener is read at run time rather than at construction, so a listener set or
        // cleared in between is honoured; a null listener is skipped.
        INewECGDataReportListener listener = this.owner.newEcgReportListener;
        if (listener != null) {
            listener.onNewECGDetectDataReport();
        }

    }
}
