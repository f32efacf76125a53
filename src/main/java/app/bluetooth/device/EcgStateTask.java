/*
 * Delivers one ECG detection state to the measure handler's listener; the listener is not
 * null-checked.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.EcgDetectState;

public final class EcgStateTask implements Runnable {
    public final EcgMeasureHandler owner;
    public final EcgDetectState state;

    public EcgStateTask(EcgMeasureHandler owner, EcgDetectState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.listener.onEcgDetectStateChange(this.state);
    }
}
