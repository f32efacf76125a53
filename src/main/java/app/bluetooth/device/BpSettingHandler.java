/*
 * Builds 20-byte blood-pressure setting commands and decodes the device's replies into a
 * BpSettingData. The read method o sends a fixed command code. The two write methods put byte 145
 * first, then a mode byte, the high and low pressure and an angio flag in positions 1–4. Replies
 * come in through a(byte[], IListener), which stores the listener and then calls handler. handler
 * fills in the pressures, model and status, then passes a b4_2 built from the body to the
 * inherited a method.
 */
package app.bluetooth.device;

import androidx.camera.camera2.internal.b4_2;
import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBPSettingDataListener;
import com.evmero.protocol.model.datas.BpSettingData;
import com.evmero.protocol.model.enums.EBPDetectModel;
import com.evmero.protocol.model.enums.EBPStatus;
import com.evmero.protocol.model.settings.BpSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import app.watch4.CommandCodes;

public final class BpSettingHandler extends com.evmero.protocol.a_2 {
    /**
     * Assigned from the generic listener in a(byte[], IListener) just before handler runs. The
     * cast throws ClassCastException if a listener of another type is passed.
     */
    public IBPSettingDataListener bpListener;

    @Override
    public final void o(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.o(client, address, callback);
        super.send(CommandCodes.READ_BP_SETTING, client, address, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address,
            ResponseCallback callback, BpSetting setting) {
        super.a(client, address, callback, setting);
        // Each pressure is cast to short and reduced to a single byte by loUint16, so each value
        // must fit the one byte slot at position 2 or 3.
        byte high = VpBleByteUtil.loUint16((short) setting.getHigh());
        byte low = VpBleByteUtil.loUint16((short) setting.getLow());
        int angio = setting.isangiocheck() ? 1 : 0;
        // The command is always 20 bytes; positions 5–19 stay zero because Java zero-initialises
        // new arrays.
        byte[] command = new byte[20];
        command[0] = (byte) 145;
        // Byte 1 is fixed at 3 here, while b puts the private-mode flag (0 or 1) in the same slot.
        // That is the only layout difference between the two writers.
        command[1] = 3;
        command[2] = high;
        command[3] = low;
        command[4] = (byte) angio;
        super.send(command, client, address, callback);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String address,
            ResponseCallback callback, BpSetting setting) {
        super.b(client, address, callback, setting);
        byte high = VpBleByteUtil.loUint16((short) setting.getHigh());
        byte low = VpBleByteUtil.loUint16((short) setting.getLow());
        // isOpenPrivateModel becomes 1 or 0 and fills byte 1.
        int privateModel = setting.isOpenPrivateModel() ? 1 : 0;
        int angio = setting.isangiocheck() ? 1 : 0;
        byte[] command = new byte[20];
        command[0] = (byte) 145;
        command[1] = (byte) privateModel;
        command[2] = high;
        command[3] = low;
        command[4] = (byte) angio;
        super.send(command, client, address, callback);
    }

    @Override
    public final void a(byte[] data, IListener listener) {
        this.bpListener = (IBPSettingDataListener) listener;
        handler(data);
    }

    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        // Defaults: UNKONW status, public model and zero pressures. A reply shorter than 6 bytes
        // is reported with exactly these values.
        EBPStatus state = EBPStatus.UNKONW;
        EBPDetectModel mode = EBPDetectModel.DETECT_MODEL_PUBLIC;
        BpSettingData body = new BpSettingData(state, mode, 0, 0);
        // Byte 1 is the outcome type, entries 2 and 3 of the int array are the high and low
        // pressure, byte 4 the open mode and byte 5 the operation.
        if (data.length >= 6) {
            int[] vals = VpBleByteUtil.byte2HexToIntArr(data);
            int h = vals[2];
            int l = vals[3];
            byte type = data[1];
            byte openMode = data[4];
            byte resp = data[5];
            // Only full 20-byte replies carry the angio adjuster progress (int entry 6) and the
            // adjusted flag (byte 7, where any nonzero value means true).
            if (data.length >= 20) {
                byte[] temp = data;
                int progress = VpBleByteUtil.byte2HexToIntArr(temp)[6];
                boolean isAdjusted = temp[7] != 0;
                body.setAngioAdjusterProgress(progress);
                body.setAngioAdjuster(isAdjusted);
            }
            body.setHighPressure(h);
            body.setLowPressure(l);
            // Only open mode 1 selects the private model; 0 and every other value keep the public
            // default.
            EBPDetectModel model = openMode == 0 ? mode
                    : openMode != 1 ? mode
                            : EBPDetectModel.DETECT_MODEL_PRIVATE;
            body.setModel(model);
            // resp selects the operation (normal, private, read, cancel adjust), type its outcome
            if (resp == 1 || resp == 0 || resp == 3 || resp == 2) {
                // A type outside 0, 1 and 6–9, like a resp outside 0–3, leaves state at UNKONW.
                // For every resp, type 1 is that operation's success, types 6–9 map to the same
                // four angio adjuster states, and type 0 gives that operation's failure. For
                // example, resp 2 with type 0 gives READ_FAIL, and resp 3 with type 8 gives
                // ANGIO_ADJUSTER_SUCCESS.
                if (type == 1 || type == 0 || type == 6 || type == 7 || type == 8 || type == 9) {
                    state = resp == 0 ? (type == 1 ? EBPStatus.SETTING_NORMAL_SUCCESS
                            : type == 6 ? EBPStatus.ANGIO_ADJUSTER_ING
                                    : type == 7 ? EBPStatus.ANGIO_ADJUSTER_FAIL
                                            : type == 8 ? EBPStatus.ANGIO_ADJUSTER_SUCCESS
                                                    : type == 9 ? EBPStatus.ANGIO_ADJUSTER_DEVICE_BUSY
                                                            : EBPStatus.SETTING_NORMAL_FAIL)
                            : resp == 1 ? (type == 1 ? EBPStatus.SETTING_PRIVATE_SUCCESS
                                    : type == 6 ? EBPStatus.ANGIO_ADJUSTER_ING
                                            : type == 7 ? EBPStatus.ANGIO_ADJUSTER_FAIL
                                                    : type == 8 ? EBPStatus.ANGIO_ADJUSTER_SUCCESS
                                                            : type == 9 ? EBPStatus.ANGIO_ADJUSTER_DEVICE_BUSY
                                                                    : EBPStatus.SETTING_PRIVATE_FAIL)
                                    : resp == 2 ? (type == 1 ? EBPStatus.READ_SUCCESS
                                            : type == 6 ? EBPStatus.ANGIO_ADJUSTER_ING
                                                    : type == 7 ? EBPStatus.ANGIO_ADJUSTER_FAIL
                                                            : type == 8 ? EBPStatus.ANGIO_ADJUSTER_SUCCESS
                                                                    : type == 9 ? EBPStatus.ANGIO_ADJUSTER_DEVICE_BUSY
                                                                            : EBPStatus.READ_FAIL)
                                            : resp == 3 ? (type == 1
                                                    ? EBPStatus.CANCLE_ANGIO_ADJUSTER_SUCCESS
                                                    : type == 6 ? EBPStatus.ANGIO_ADJUSTER_ING
                                                            : type == 7 ? EBPStatus.ANGIO_ADJUSTER_FAIL
                                                                    : type == 8 ? EBPStatus.ANGIO_ADJUSTER_SUCCESS
                                                                            : type == 9 ? EBPStatus.ANGIO_ADJUSTER_DEVICE_BUSY
                                                                                    : EBPStatus.CANCLE_ANGIO_ADJUSTER_FAIL)
                                                    : state;
                }
            }
        }
        // Status is set after all branches, so short or unrecognised replies are still passed on
        // with their defaults. The body goes to the inherited a method inside a b4_2 built from 2,
        // this handler and the body.
        body.setStatus(state);
        this.a(new b4_2(2, this, body));
    }
}
