/*
 * Parses a 20-byte drink record into a DrinkData holding a start time, a wake-up time, a level and
 * a boolean flag. It wraps that object, together with the packet's index, total and interval
 * bytes, in a DrinkDataDispatch passed to the inherited a(...) method. a(byte[], IListener) stores
 * the listener before delegating to handler, and p sends the READ_DRINK_DATA command.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.ble.codec.DateUtil;
import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IDrinkDataListener;
import com.evmero.protocol.model.datas.DrinkData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.util.VpBleByteUtil;

public final class DrinkDataParser extends com.evmero.protocol.a_2 {

    public IDrinkDataListener drinkListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        drinkListener = (IDrinkDataListener) listener;
        handler(data);
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        // Shorter packets return here with nothing dispatched, because the converted array is read
        // up to index 15 below.
        if (value.length < 20) {
            return;
        }
        // These three bytes stay raw signed Java bytes and reach the dispatch unchanged.
        byte paramCountIndex = value[1];
        byte paramCountTotal = value[2];
        byte paramCumulativeInterval = value[3];
        DrinkData paramDrinkData = new DrinkData();
        TimeData start = new TimeData();
        TimeData sleep = new TimeData();
        int[] vs = VpBleByteUtil.byte2HexToIntArr(value);
        // The packet carries no year, so both times take the current system year. Bytes 4 to 7
        // give the start month, day, hour and minute, bytes 10 to 13 give the wake-up ones, and
        // bytes 8 and 9 are not read.
        start.setYear(TimeData.getSysYear());
        start.setMonth(vs[4]);
        start.setDay(vs[5]);
        start.setHour(vs[6]);
        start.setMinute(vs[7]);
        sleep.setYear(TimeData.getSysYear());
        sleep.setMonth(vs[10]);
        sleep.setDay(vs[11]);
        sleep.setHour(vs[12]);
        sleep.setMinute(vs[13]);
        // If either time fails validation, the DrinkData is still dispatched, but with no times,
        // level or flag set.
        if (DateUtil.isValidDateTime(start.getDateAndClockForDb())
                && DateUtil.isValidDateTime(sleep.getDateAndClockForDb())) {
            int paramLevel = vs[14];
            // Any non-zero byte 15 counts as true; for example, 0x01 and 0x80 both give true.
            boolean paramBloodpress = vs[15] != 0;
            paramDrinkData.setDrinkStartTime(start);
            paramDrinkData.setDrinkWakeupTime(sleep);
            paramDrinkData.setDrinkLevel(paramLevel);
            paramDrinkData.setDrinkAllergy(paramBloodpress);
        }
        this.a(new DrinkDataDispatch(this, paramDrinkData, paramCountIndex, paramCountTotal, paramCumulativeInterval));
    }

    @Override
    public final void p(com.inuker.bluetooth.library.a_2 client, String mAddress, ResponseCallback response) {
        super.p(client, mAddress, response);
        super.send(CommandCodes.READ_DRINK_DATA, client, mAddress, response);
    }
}
