/*
 * Writes and reads the breath-break reminder setting. a(...) sends buildCommand with the setting
 * type, and u(...) sends a header-only read command. a(response, listener) stores the listener and
 * calls handler, which decodes the reply into BreathBreakRemindData and passes it inside a
 * runnable to a(Runnable).
 */
package app.bluetooth.device;

import app.ble.callback.Spo2BreathBreakTask;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISpo2hBreathBreakRemainListener;
import com.evmero.protocol.model.datas.BreathBreakRemindData;
import com.evmero.protocol.model.enums.ESBBRStatus;
import com.evmero.protocol.model.settings.BreathBreakRemindSetting;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;

public final class BreathBreakRemindHandler extends com.evmero.protocol.a_2 {
    public ISpo2hBreathBreakRemainListener breathListener;
    /**
     * Written to byte 1 of a command: 1 writes the setting and 2 reads it back.
     */
    public final byte settingType = 1;
    public final byte readType = 2;

    public BreathBreakRemindHandler() {
    }

    /**
     * Always returns 20 bytes with header -122 and the type in byte 1; for a read, or a null
     * setting, the rest stays zero. Otherwise bytes 2 to 10 hold start hour and minute, end hour
     * and minute, a fixed -1, remind time, minimum oxygen, default remind time and open status.
     */
    public final byte[] buildCommand(BreathBreakRemindSetting breathBreakSetting, byte world) {
        byte[] cmd = new byte[20];
        cmd[0] = -122;
        cmd[1] = world;
        if (world == this.readType || breathBreakSetting == null) {
            return cmd;
        } else {
            cmd[2] = VpBleByteUtil.loUint16((short) breathBreakSetting.getStartHour());
            cmd[3] = VpBleByteUtil.loUint16((short) breathBreakSetting.getStartMinute());
            cmd[4] = VpBleByteUtil.loUint16((short) breathBreakSetting.getEndHour());
            cmd[5] = VpBleByteUtil.loUint16((short) breathBreakSetting.getEndMinute());
            cmd[6] = -1;
            cmd[7] = VpBleByteUtil.loUint16((short) breathBreakSetting.getRemindTime());
            cmd[8] = VpBleByteUtil.loUint16((short) breathBreakSetting.getMinOxygen());
            cmd[9] = VpBleByteUtil.loUint16((short) breathBreakSetting.getRemindTimeDefault());
            cmd[10] = VpBleByteUtil.loUint16((short) breathBreakSetting.getOpenStatus());
            return cmd;
        }
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener, BreathBreakRemindSetting breathRemindSetting) {
        super.a(mInterface, mac, iBiListener, breathRemindSetting);
        super.send(buildCommand(breathRemindSetting, this.settingType), mInterface, mac, iBiListener);
    }

    @Override
    public final void u(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener) {
        super.u(mInterface, mac, iBiListener);
        super.send(buildCommand(null, this.readType), mInterface, mac, iBiListener);
    }

    @Override
    public final void a(byte[] response, IListener iBiListener) {
        this.breathListener = (ISpo2hBreathBreakRemainListener) iBiListener;
        handler(response);
    }

    @Override
    public final void handler(byte[] response) {
        BreathBreakRemindData breathData = new BreathBreakRemindData();
        // A reply under 20 bytes still produces a callback, with a fresh BreathBreakRemindData
        // wrapped in BreathBreakRemindNotifier instead of Spo2BreathBreakTask.
        if (response.length < 20) {
            Runnable runnable = new androidx.camera.video.internal.audio.BreathBreakRemindNotifier(2, this, breathData);
            this.a(runnable);
            return;
        }
        byte keyStatus = response[1];
        byte isSetting = response[2];
        ESBBRStatus status;
        // Byte 2 names the operation (1 setting, 2 read) and byte 1 its outcome (1 success, 0
        // failure). For example, byte 1 = 0 with byte 2 = 2 gives READ_FAIL, and any other pair
        // gives UNKONW.
        if (isSetting == 1 && keyStatus == 1) {
            status = ESBBRStatus.SETTING_SUCCESS;
        } else if (isSetting == 1 && keyStatus == 0) {
            status = ESBBRStatus.SETTING_FAIL;
        } else if (isSetting == 2 && keyStatus == 1) {
            status = ESBBRStatus.READ_SUCCESS;
        } else if (isSetting == 2 && keyStatus == 0) {
            status = ESBBRStatus.READ_FAIL;
        } else {
            status = ESBBRStatus.UNKONW;
        }

        breathData.setESBBRStatus(status);
        // Fields are read from bytes 3 to 11 whatever the status, so a failed or unknown reply
        // still carries whatever those bytes hold.
        int[] re = VpBleByteUtil.byte2HexToIntArr(response);
        breathData.setStartHour(re[3]);
        breathData.setStartMinute(re[4]);
        breathData.setEndHour(re[5]);
        breathData.setEndMinute(re[6]);
        breathData.setRemindTimeDefault(re[7]);
        breathData.setRemindTime(re[8]);
        breathData.setMinOxygen(re[9]);
        breathData.setRemindTimeDefault(re[10]);
        breathData.setOpenStatus(re[11]);
        Runnable runnable = new Spo2BreathBreakTask(this, breathData);
        this.a(runnable);
    }
}
