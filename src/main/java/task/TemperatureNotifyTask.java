package task;

import app.bluetooth.device.TemperatureDetectReader;
import com.evmero.protocol.model.datas.TemptureDetectData;

/**
 * The program's own merged dispatch runnable under this name; it holds the one branch that its caller reaches:
 * a temperature measurement goes to the detect listener.
 */
public final class TemperatureNotifyTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TemperatureNotifyTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        ((TemperatureDetectReader) target).temperatureListener.onDataChange((TemptureDetectData) argument);
    }
}
