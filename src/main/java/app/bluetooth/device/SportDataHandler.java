/*
 * Requests the current sport data and parses each reply into SportData. The step count drives
 * calories and distance, computed from the stored height and the formula flag. Three signed axis
 * values are added when the packet has more than 13 bytes. handler posts a SportDataNotifier for
 * every packet, even when no step value could be read.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISportDataListener;
import com.evmero.protocol.model.datas.SportData;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.SportUtil;
import com.evmero.protocol.util.VpBleByteUtil;

public final class SportDataHandler extends com.evmero.protocol.a_2 {
    /**
     * Set by a(byte[], IListener) just before handler runs.
     */
    public ISportDataListener sportListener;

    @Override
    public final void C(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback writeCallback) {
        super.C(client, address, writeCallback);
        super.send(CommandCodes.readSportData, client, address, writeCallback);
    }

    @Override
    public final void a(byte[] value, IListener listener) {
        sportListener = (ISportDataListener) listener;
        handler(value);
    }

    @Override
    public final void handler(byte[] value) {
        super.handler(value);
        SportData sportData = new SportData();
        String[] strArr = VpBleByteUtil.byte2HexToStrArr(value);
        int step = 0;

        // Bytes 1-4 hold the step count; all 0xFF means no value
        if (strArr.length > 6 && strArr[5].equals("00")) {
            if (value.length > 4) {
                String[] strArr2 = VpBleByteUtil.byte2HexToStrArr(value);
                String raw = strArr2[1] + strArr2[2] + strArr2[3] + strArr2[4];
                step = Integer.valueOf(raw.equals("FFFFFFFF") ? "0" : raw, 16);
            }
        }

        int height = VpSpGetUtil.getVpSpVariInstance(a_5).getPersonHeight();
        boolean useNewFormula = VpSpGetUtil.getVpSpVariInstance(a_5).isSupportCalcStepNew();
        // Calories use getKcal with a constant 3 and the formula flag; calcType 1 records the new
        // formula and 0 the old one.
        double kcal = SportUtil.getKcal(step, height, 3, useNewFormula);
        double distance = SportUtil.getDistance3(step, height);
        sportData.setStep(step);
        sportData.setKcal(kcal);
        sportData.setDis(distance);
        if (useNewFormula) {
            sportData.setCalcType(1);
        } else {
            sportData.setCalcType(0);
        }

        // Each axis is a 16-bit value: low byte at 6..8, high byte at 11..13
        if (value.length > 13) {
            // The low byte is masked to 0..255 while the high byte keeps its sign, so the short is
            // a signed reading; for example, low 0x10 and high 0xFF give -240.
            int triaxialX = (value[6] & 0xFF) | value[11] << 8;
            sportData.setTriaxialX((short) triaxialX);
            int triaxialY = (value[7] & 0xFF) | value[12] << 8;
            sportData.setTriaxialY((short) triaxialY);
            int triaxialZ = (value[8] & 0xFF) | value[13] << 8;
            sportData.setTriaxialZ((short) triaxialZ);
        }

        a(new androidx.camera.camera2.internal.SportDataNotifier(1, this, sportData));
    }
}
