package app.bluetooth.device;

import com.evmero.protocol.model.datas.OriginHalfHourData;

import java.util.List;

/**
 * The program's own dispatch runnable, in no first-commit file: a finished day's half-hour records (heart rate, blood
 * pressure, steps and the day's steps) handed to the reader's listener.
 */
public final class TrackComparator implements Runnable {
    public final OriginDataReader reader;
    public final List rates;
    public final List bps;
    public final List sports;
    public final int allStep;

    public TrackComparator(OriginDataReader reader, List rates, List bps, List sports, int allStep) {
        this.reader = reader;
        this.rates = rates;
        this.bps = bps;
        this.sports = sports;
        this.allStep = allStep;
    }

    @Override
    public final void run() {
        reader.originDataListener.onOriginHalfHourDataChange(new OriginHalfHourData(rates, bps, sports, allStep));
    }
}
