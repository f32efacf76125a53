package dispatch;

import com.evmero.protocol.model.datas.HeartWaringData;

import app.bluetooth.device.HeartWarningCommand;

/**
 * Hands the heart-rate alarm setting that HeartWarningCommand read to its listener; kind is the
 * branch its caller picks.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((HeartWarningCommand) target).heartWarningListener.onHeartWaringDataChange((HeartWaringData) argument);
    }
}
