/*
 * Sends the wear-detection open or close command, chosen by the setting, and turns the device's
 * reply into a CheckWearData state. The reply's command byte selects open, close or read, and its
 * result byte selects success or failure. Replies shorter than 20 bytes report UNKONW.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ICheckWearDataListener;
import com.evmero.protocol.model.datas.CheckWearData;
import com.evmero.protocol.model.enums.ECheckWear;
import com.evmero.protocol.model.settings.CheckWearSetting;

public final class CheckWearHandler extends com.evmero.protocol.a_2 {
    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client,
                        String address,
                        ResponseCallback writeCallback,
                        CheckWearSetting setting) {
        // The base class receives the setting before the chosen bytes are written.
        byte[] command = setting.isOpen() ? CommandCodes.checkWearOpen : CommandCodes.checkWearClose;
        super.a(client, address, writeCallback, setting);
        super.send(command, client, address, writeCallback);
    }

    @Override
    public final void a(byte[] value, IListener listener) {
        super.handler(value);
        // The listener must be an ICheckWearDataListener, otherwise the cast throws
        // ClassCastException.
        ICheckWearDataListener checkWearListener = (ICheckWearDataListener) listener;
        CheckWearData checkWear = new CheckWearData();

        ECheckWear status = ECheckWear.UNKONW;
        if (value.length >= 20) {
            byte result = value[1];
            byte command = value[2];
            byte operation = value[3];

            // Command 1 means open, 0 means close and any other value means read; a result of 1 is
            // success and anything else failure, so bytes {_, 1, 0, ...} give CLOSE_SUCCESS.
            if (command == 1) {
                status = result == 1 ? ECheckWear.OPEN_SUCCESS : ECheckWear.OPEN_FAIL;
            } else if (command == 0) {
                status = result == 1 ? ECheckWear.CLOSE_SUCCESS : ECheckWear.CLOSE_FAIL;
            } else {
                status = result == 1 ? ECheckWear.READ_SUCCESS : ECheckWear.READ_FAIL;
            }
        }

        checkWear.setCheckWearState(status);
        // The listener call is wrapped in a lambda and handed to the inherited a rather than
        // invoked directly.
        a(() -> checkWearListener.onCheckWearDataChange(checkWear));
    }
}
