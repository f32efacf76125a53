package androidx.camera.camera2.internal;

import app.bluetooth.device.TemperatureDataReader;
import com.evmero.protocol.model.datas.TemptureData;

import java.util.List;

/**
 * Runnable that TemperatureDataReader posts:
 * the temperature records of one day go to the reader's listener.
 */
public final class TemperatureListNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TemperatureListNotifier(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        ((TemperatureDataReader) target).temperatureListener.onTemptureDataListDataChange((List<TemptureData>) argument);
    }
}
