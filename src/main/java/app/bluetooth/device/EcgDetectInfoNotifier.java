/*
 * Runnable that, when run, passes one captured EcgDetectInfo to the onEcgDetectInfoChange callback
 * of the listener held by its EcgMeasureHandler.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.EcgDetectInfo;

public final class EcgDetectInfoNotifier implements Runnable {
    public final EcgMeasureHandler owner;

    public final EcgDetectInfo detectInfo;

    public EcgDetectInfoNotifier(EcgMeasureHandler owner, EcgDetectInfo detectInfo) {
        this.owner = owner;
        this.detectInfo = detectInfo;
    }

    @Override
    public final void run() {
        // The owner's listener field is read at run time, not at construction, so it must already
        // be set when this runs.
        this.owner.listener.onEcgDetectInfoChange(detectInfo);
    }

}
