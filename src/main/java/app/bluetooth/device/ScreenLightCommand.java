/*
 * Builds write and read commands for the screen-light schedule and decodes the reply. Both
 * commands come from buildScreenSettingCommand: type 1 carries the setting and type 2 only the
 * header. The reply handler derives an EScreenLight result and a ScreenSetting, then hands both,
 * with the listener, to a ScreenLightNotifier task passed to a.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IScreenLightListener;
import com.evmero.protocol.model.enums.EScreenLight;
import com.evmero.protocol.model.settings.ScreenSetting;
import com.evmero.protocol.util.VpBleByteUtil;

/**
 * 亮屏设置
 */

public final class ScreenLightCommand extends com.evmero.protocol.a_2 {
    /**
     * Type byte for a read request; buildScreenSettingCommand leaves the payload empty for this
     * type.
     */
    public final byte readCode = (byte) 2;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 iBleWrite, String mac, ResponseCallback oderListener, ScreenSetting screenSetting) {
        super.a(iBleWrite, mac, oderListener, screenSetting);
        byte[] values = this.buildScreenSettingCommand(screenSetting, (byte) 1);
        super.send(values, iBleWrite, mac, oderListener);
    }

    /**
     * Returns a 20-byte command: 0xB1, the type, then for a write bytes 2 to 8 hold start hour,
     * start minute, end hour, end minute, level, other level and auto. A read type or a null
     * setting returns only the two header bytes, with the rest zero.
     */
    public final byte[] buildScreenSettingCommand(ScreenSetting setting, byte type) {
        byte[] values = new byte[20];
        values[0] = (byte) 0xB1;
        values[1] = type;
        if (type == readCode) {
            return values;
        }
        if (setting == null) {
            return values;
        }

        int startHour = setting.getStartHour();
        int startMinute = setting.getStartMinute();
        int endHour = setting.getEndHour();
        int endMinute = setting.getEndMinute();
        int threshold = setting.getLevel();
        int otherThreshold = setting.getOtherLeverl();
        int auto = setting.getAuto();
        values[2] = VpBleByteUtil.intToBytes(startHour)[3];
        values[3] = VpBleByteUtil.intToBytes(startMinute)[3];
        values[4] = VpBleByteUtil.intToBytes(endHour)[3];
        values[5] = VpBleByteUtil.intToBytes(endMinute)[3];
        values[6] = VpBleByteUtil.intToBytes(threshold)[3];
        values[7] = VpBleByteUtil.intToBytes(otherThreshold)[3];
        values[8] = VpBleByteUtil.intToBytes(auto)[3];
        return values;
    }

    @Override
    public final void w(com.inuker.bluetooth.library.a_2 iBleWrite, String mac, ResponseCallback oderListener) {
        super.w(iBleWrite, mac, oderListener);
        super.send(this.buildScreenSettingCommand(null, this.readCode), iBleWrite, mac, oderListener);
    }

    @Override
    public final void a(byte[] receiver, IListener listener) {
        final EScreenLight result;
        ScreenSetting mSetting;
        // Replies under 9 bytes give UNKONW and a null setting. Byte 2 selects the operation, 1
        // for setting and 2 for read, and byte 1 equal to 1 makes it a success; any other byte 2
        // gives UNKONW.
        if (receiver.length < 9) {
            result = EScreenLight.UNKONW;
        } else {
            byte supportFlag = receiver[1];
            byte resultFlag = receiver[2];
            if (resultFlag == 1) {
                if (supportFlag == 1) {
                    result = EScreenLight.SETTING_SUCCESS;
                } else {
                    result = EScreenLight.SETTING_FAIL;
                }
            } else if (resultFlag == 2) {
                if (supportFlag == 1) {
                    result = EScreenLight.READ_SUCCESS;
                } else {
                    result = EScreenLight.READ_FAIL;
                }
            } else {
                result = EScreenLight.UNKONW;
            }
        }
        if (receiver.length < 9) {
            mSetting = null;
        } else {

            // Bytes 3 to 8 hold the schedule and the two levels.
            int[] values = VpBleByteUtil.byte2HexToIntArr(receiver);
            int startHour = values[3];
            int startMinute = values[4];
            int endHour = values[5];
            int endMinute = values[6];
            int level = values[7];
            int otherLevel = values[8];
            mSetting = new ScreenSetting(startHour, startMinute, endHour, endMinute, level, otherLevel);
            // Optional fields depend on length, up to 20 bytes: a 10-byte reply adds auto from
            // byte 9, an 11-to-20-byte reply also adds max level from byte 10, and a reply longer
            // than 20 bytes gets neither.
            if (receiver.length > 9 && receiver.length <= 20) {
                int auto = values[9];
                mSetting.setAuto(auto);
                if (receiver.length > 10) {
                    int maxLevel = values[10];
                    mSetting.setMaxLevel(maxLevel);
                }
            }
        }
        final ScreenSetting finalSetting = mSetting;
        // A listener that does not implement IScreenLightListener fails this cast with
        // ClassCastException.
        IScreenLightListener screenSetListener = (IScreenLightListener) listener;
        Runnable task = new androidx.camera.camera2.internal.compat.ScreenLightNotifier(screenSetListener, 1, result, finalSetting);
        this.a(task);
    }
}
