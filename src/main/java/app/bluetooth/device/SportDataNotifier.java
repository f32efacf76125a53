package app.bluetooth.device;

import com.evmero.protocol.model.datas.SportData;

/**
 * Hands the step record that SportDataHandler2 parsed to its listener.
 */
public final class SportDataNotifier implements Runnable {
    public final SportDataHandler2 handler;
    public final SportData data;

    public SportDataNotifier(SportDataHandler2 handler, SportData data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final void run() {
        handler.sportListener.onSportDataChange(data);
    }
}
