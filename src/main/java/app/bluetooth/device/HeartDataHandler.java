/*
 * Starts heart measurement and turns heart replies into HeartData. M(...) sends a 20-byte command
 * with a two-byte header, and W(...) sends HEART_DATA. a(response, listener) always keeps the
 * listener but decodes the reply only while the stored detecting-heart flag is set; handler then
 * passes a lambda to a(Runnable).
 */
package app.bluetooth.device;

import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IHeartDataListener;
import com.evmero.protocol.model.datas.HeartData;
import com.evmero.protocol.model.enums.EHeartStatus;
import com.evmero.protocol.shareprence.VpSpGetUtil;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;

public final class HeartDataHandler extends com.evmero.protocol.a_2 {
    public IHeartDataListener heartListener;

    public HeartDataHandler() {
    }

    @Override
    public final void M(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener) {
        super.M(mInterface, mac, iBiListener);
        byte[] cmd = new byte[20];
        cmd[0] = -48;
        cmd[1] = 0x01;
        super.send(cmd, mInterface, mac, iBiListener);
    }

    @Override
    public final void W(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener) {
        super.W(mInterface, mac, iBiListener);
        super.send(CommandCodes.HEART_DATA, mInterface, mac, iBiListener);
    }

    @Override
    public final void a(byte[] response, IListener iBiListener) {
        this.heartListener = (IHeartDataListener) iBiListener;
        // Replies that arrive while the flag is off are dropped with no callback.
        if (VpSpGetUtil.getVpSpVariInstance(this.a_5).isDetectingHeart()) {
            handler(response);
        }
    }

    @Override
    public final void handler(byte[] response) {
        super.handler(response);
        HeartData heartData = new HeartData();
        int[] re = VpBleByteUtil.byte2HexToIntArr(response);
        heartData.setHeartStatus(EHeartStatus.STATE_INIT);
        // Missing bytes default to 0, so an empty reply reads as value 0 and type 0 and stays
        // STATE_INIT.
        int value = re.length >= 2 ? re[1] : 0;
        int type = re.length >= 6 ? re[5] : 0;
        heartData.setData(value);
        // A type other than 0 or 2 means busy; otherwise a value of 1 or 2 means a wear error, and
        // 30 to 200 is normal. For example, value 72 with type 0 gives STATE_HEART_NORMAL, value
        // 250 with type 0 stays STATE_INIT, and value 72 with type 1 gives STATE_HEART_BUSY.
        if (type != 0 && type != 2) {
            heartData.setHeartStatus(EHeartStatus.STATE_HEART_BUSY);
        } else if (value != 1 && value != 2) {
            if (30 <= value && value <= 200) {
                heartData.setHeartStatus(EHeartStatus.STATE_HEART_NORMAL);
            }
        } else {
            heartData.setHeartStatus(EHeartStatus.STATE_HEART_WEAR_ERROR);
        }
        Runnable runnable = () -> this.heartListener.onDataChange(heartData);
        this.a(runnable);
    }
}
