/*
 * Encodes and decodes the all-set packet for the night blood-oxygen auto-detect window. The
 * setting overload of a(...) writes the type, operation, start and end time and open state into
 * one 20-byte command and sends it through the superclass. The receive overload records the
 * listener and calls handler. handler decodes the reply into AllSetData, posts the matching
 * BloodOxygenAutoDetect function status to VPOperateManager, then passes the data, wrapped in
 * AllSetNotifier, to a(...).
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.VPOperateManager;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IAllSetDataListener;
import com.evmero.protocol.listener.data.IDeviceFunctionStatusChangeListener;
import com.evmero.protocol.model.datas.AllSetData;
import com.evmero.protocol.model.enums.EAllSetStatus;
import com.evmero.protocol.model.enums.EAllSetType;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.settings.AllSetSetting;
import com.evmero.protocol.util.VpBleByteUtil;

public final class AllSetHandler extends com.evmero.protocol.a_2 {

    /**
     * Assigned only from the receive path and never cleared, so a null listener there leaves the
     * previous one in place.
     */
    public IAllSetDataListener allSetListener;

    /**
     * Each setting field contributes one byte, element 3 of the intToBytes array, at bytes 1 to 7
     * after the command byte; bytes 8 to 19 stay zero.
     */
    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, AllSetSetting setting) {
        byte[] tmpbuffer = new byte[20];
        tmpbuffer[0] = -77;

        // Type defaults to 0, and the switch only maps SPO2H_NIGHT_AUTO_DETECT, so any other type
        // is also sent as 0.
        int type = 0;
        switch (setting.getType()) {
            case SPO2H_NIGHT_AUTO_DETECT:
                type = 0;
                break;
        }

        tmpbuffer[1] = VpBleByteUtil.intToBytes(type)[3];
        tmpbuffer[2] = VpBleByteUtil.intToBytes(setting.getOprate())[3];
        tmpbuffer[3] = VpBleByteUtil.intToBytes(setting.getStartHour())[3];
        tmpbuffer[4] = VpBleByteUtil.intToBytes(setting.getStartMinute())[3];
        tmpbuffer[5] = VpBleByteUtil.intToBytes(setting.getEndHour())[3];
        tmpbuffer[6] = VpBleByteUtil.intToBytes(setting.getEndMinute())[3];
        tmpbuffer[7] = VpBleByteUtil.intToBytes(setting.getOpenState())[3];
        super.send(tmpbuffer, client, address, callback);
    }

    @Override
    public final void a(byte[] recvData, IListener listener) {
        if (listener != null) {
            allSetListener = (IAllSetDataListener) listener;
        }
        this.handler(recvData);
    }

    @Override
    public final void handler(byte[] recvData) {
        AllSetData allSetData;

        // Replies shorter than 20 bytes produce no data, so neither the status post nor the
        // notifier happens.
        if (recvData.length < 20) {
            allSetData = null;
        } else {

            int[] values = VpBleByteUtil.byte2HexToIntArr(recvData);
            EAllSetStatus status;
            if (recvData.length >= 9) {
                // Byte 1 holds the result, where 1 means success, and byte 3 holds the operation:
                // 0 gives SETTING_SUCCESS or SETTING_FAIL, 1 gives READ_SUCCESS or READ_FAIL, and
                // anything else gives UNKONW.
                byte result = recvData[1];
                byte operation = recvData[3];
                if (operation == 0) {
                    EAllSetStatus settingStatus;
                    if (result == 1) {
                        settingStatus = EAllSetStatus.SETTING_SUCCESS;
                    } else {
                        settingStatus = EAllSetStatus.SETTING_FAIL;
                    }

                    status = settingStatus;
                } else if (operation == 1) {
                    EAllSetStatus readStatus;
                    if (result == 1) {
                        readStatus = EAllSetStatus.READ_SUCCESS;
                    } else {
                        readStatus = EAllSetStatus.READ_FAIL;
                    }

                    status = readStatus;
                } else {
                    status = EAllSetStatus.UNKONW;
                }
            } else {
                status = EAllSetStatus.UNKONW;
            }

            byte typeByte = recvData[2];
            // Every decoded reply is reported with type SPO2H_NIGHT_AUTO_DETECT.
            EAllSetType type = EAllSetType.SPO2H_NIGHT_AUTO_DETECT;
            // The same byte 3 is also stored as the operate value; bytes 4 to 8 give start hour,
            // start minute, end hour, end minute and open state.
            int oprate = values[3];
            int startHour = values[4];
            int startMinute = values[5];
            int endHour = values[6];
            int endMinute = values[7];
            int isOpen = values[8];
            allSetData = new AllSetData(type, startHour, startMinute, endHour, endMinute, oprate, status, isOpen);
        }

        if (allSetData == null) {
            return;
        }
        allSetData.toString();

        // Open state 0 maps to SUPPORT_CLOSE and 1 to SUPPORT_OPEN; any other value leaves
        // SUPPORT.
        EFunctionStatus functionStatus = EFunctionStatus.SUPPORT;
        if (allSetData.getIsOpen() == 0) {
            functionStatus = EFunctionStatus.SUPPORT_CLOSE;
        } else if (allSetData.getIsOpen() == 1) {
            functionStatus = EFunctionStatus.SUPPORT_OPEN;
        }

        VPOperateManager.getInstance().postFunctionStatusChanged(IDeviceFunctionStatusChangeListener.DeviceFunction.BloodOxygenAutoDetect, functionStatus);

        // The status change is posted before the notifier is handed to a(...).
        a(new AllSetNotifier(this, allSetData));
    }
}
