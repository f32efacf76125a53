/*
 * Requests the current sport totals and decodes the reply. D(...) sends SPORT_DATA, and
 * a(response, listener) stores the listener and calls handler. handler fills a SportData and
 * passes it to a(Runnable) inside a SportDataNotifier, passing an empty SportData when the reply
 * is under 20 bytes.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISportDataListener;
import com.evmero.protocol.model.datas.SportData;
import com.evmero.protocol.util.SportUtil;
import com.evmero.protocol.util.VpBleByteUtil;
import app.watch4.CommandCodes;
import ble.ResponseCallback;

public final class SportDataHandler2 extends com.evmero.protocol.a_2 {
    public ISportDataListener sportListener;

    public SportDataHandler2() {
    }

    @Override
    public final void D(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener) {
        super.D(mInterface, mac, iBiListener);
        super.send(CommandCodes.SPORT_DATA, mInterface, mac, iBiListener);
    }

    @Override
    public final void a(byte[] response, IListener iBiListener) {
        this.sportListener = (ISportDataListener) iBiListener;
        handler(response);
    }

    @Override
    public final void handler(byte[] response) {
        super.handler(response);
        SportData sportData = new SportData();
        if (response.length >= 20) {
            String[] re = VpBleByteUtil.byte2HexToStrArr(response);
            // Each value is four bytes, least significant first, joined as hex from the highest
            // byte down. If bytes 2 to 5 read "10", "27", "00", "00", the string is "00002710",
            // which gives 10000 steps. Distance is in bytes 6 to 9 and calories in bytes 10 to 13.
            int step = hexToInt(re[5] + re[4] + re[3] + re[2]);
            double calory = (double) hexToInt(re[13] + re[12] + re[11] + re[10]);
            double distance = (double) hexToInt(re[9] + re[8] + re[7] + re[6]);
            // Raw calories are divided by 10 and distance by 1000 before getPositionDouble is
            // applied with 1 and 3 places.
            calory = SportUtil.getPositionDouble(calory / 10, 1);
            distance = SportUtil.getPositionDouble(distance / 1000, 3);
            sportData.setStep(step);
            sportData.setDis(distance);
            sportData.setKcal(calory);
            sportData.setCalcType(2);
        }

        Runnable runnable = new SportDataNotifier(this, sportData);
        this.a(runnable);
    }

    /**
     * An exact, case-sensitive "FFFFFFFF" is treated as 0; any other value above "7FFFFFFF" makes
     * Integer.valueOf throw NumberFormatException.
     */
    public static int hexToInt(String hexStr) {
        if (hexStr.equals("FFFFFFFF")) {
            hexStr = "0";
        }

        return Integer.valueOf(hexStr, 16);
    }
}
