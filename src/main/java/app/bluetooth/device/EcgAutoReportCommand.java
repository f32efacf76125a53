/*
 * Handles an automatic ECG report from the device. Packets shorter than 20 bytes are ignored. When
 * a listener is set, byte 2 is read as the finish value and bytes 3 to 8 as year, month, day,
 * hour, minute and second; these go into an EcgAutoReportCallback that is passed to a.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGAutoReportListener;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.util.VpBleByteUtil;

public final class EcgAutoReportCommand extends com.evmero.protocol.a_2 {

    public IECGAutoReportListener autoReportListner;

    /**
     * 客户端自动回调ecg命令
     */
    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        if (value.length < 20) {
            return;
        }
        if (autoReportListner != null) {
            int[] valueInt = VpBleByteUtil.byte2HexToIntArr(value);
            int finish = valueInt[2];
            int year = valueInt[3];
            int month = valueInt[4];
            int day = valueInt[5];
            int hour = valueInt[6];
            int minute = valueInt[7];
            int second = valueInt[8];
            TimeData timeData = new TimeData(year, month, day, hour, minute, second);
            this.a(new EcgAutoReportCallback(this, finish, timeData));
        }
    }
}
