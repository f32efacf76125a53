/*
 * Runnable that passes one stored EcgDetectInfo to its EcgDetectHandler's ecgListener. That field
 * is read only when run executes, so it must be non-null by then.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.EcgDetectInfo;

public final class EcgDetectInfoNotifier2 implements Runnable {
    public final EcgDetectHandler owner;
    public final EcgDetectInfo info;

    public EcgDetectInfoNotifier2(EcgDetectHandler owner, EcgDetectInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        owner.ecgListener.onEcgDetectInfoChange(info);
    }
}
