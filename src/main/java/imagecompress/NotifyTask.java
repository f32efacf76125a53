package imagecompress;

import app.bluetooth.device.Spo2hHandler;
import com.evmero.protocol.model.datas.Spo2hData;

/**
 * The program's own merged dispatch runnable under this name; it holds the one branch that its caller reaches:
 * a blood oxygen reading goes to the SpO2 listener.
 */
public final class NotifyTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NotifyTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((Spo2hHandler) target).spo2hListener.onSpO2HADataChange((Spo2hData) argument);
    }
}
