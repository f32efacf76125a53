/*
 * Runnable that passes one half-hour origin data record to the reader's data listener when run.
 * The reader and the record are captured when it is built.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.OriginHalfHourData;

public final class HalfHourDataDispatch implements Runnable {
    public final OriginDataReader2 reader;
    public final OriginHalfHourData halfHourData;

    public HalfHourDataDispatch(OriginDataReader2 reader, OriginHalfHourData data) {
        this.reader = reader;
        this.halfHourData = data;
    }

    @Override
    public final void run() {
        reader.dataListener.onOriginHalfHourDataChange(halfHourData);
    }
}
