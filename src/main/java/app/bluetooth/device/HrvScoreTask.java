package app.bluetooth.device;

import com.evmero.protocol.model.datas.HRVOriginData;

/**
 * Hands the HRV score of one finished day to the HRV listener.
 */
public final class HrvScoreTask implements Runnable {
    public final HrvOriginReader reader;
    public final int day;
    public final HRVOriginData data;
    public final int score;

    public HrvScoreTask(HrvOriginReader reader, int day, HRVOriginData data, int score) {
        this.reader = reader;
        this.day = day;
        this.data = data;
        this.score = score;
    }

    @Override
    public final void run() {
        reader.listener.onDayHrvScore(day, data.getDate(), score);
    }
}
