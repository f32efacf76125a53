/*
 * Sends sport-mode commands and decodes the replies into SportModelStateData for a listener. Every
 * command is a 20-byte array from buildCommand with 213 in byte 0, an operation flag in byte 1 and
 * a sport type in byte 2. a(..., ESportType) sends flag 1 with the type's value, B sends flag 2
 * with type 0, and b0 sends 0 and 0. Replies come in through a(byte[], IListener), which stores
 * the listener before handler decodes either a 213 status reply or a 211 packet whose byte 1 is 2.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ISportModelStateListener;
import com.evmero.protocol.model.datas.SportModelStateData;
import com.evmero.protocol.model.enums.ECheckWear;
import com.evmero.protocol.model.enums.ESportModelStateStauts;
import com.evmero.protocol.model.enums.ESportType;
import com.evmero.protocol.util.VpBleByteUtil;

import app.ble.callback.SportModelStateTask;
import app.ble.callback.SportStoppedTask;

import java.util.Objects;

public final class SportModeStateHandler extends com.evmero.protocol.a_2 {
    /**
     * Values written to byte 1: startFlag 1 from a(..., ESportType) and stopFlag 2 from B.
     */
    public final int startFlag;
    public final int stopFlag;
    public ISportModelStateListener sportListener;

    public SportModeStateHandler() {
        this.startFlag = 1;
        this.stopFlag = 2;
    }

    @Override
    public final void B(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.B(client, address, callback);
        byte[] command = buildCommand(this.stopFlag, 0);
        super.send(command, client, address, callback);
    }

    /**
     * Both arguments are reduced to one byte each through loUint16; bytes 3–19 stay zero.
     */
    public final byte[] buildCommand(int start, int type) {
        byte[] command = new byte[20];
        command[0] = (byte) 213;

        command[1] = VpBleByteUtil.loUint16((short) start);

        command[2] = VpBleByteUtil.loUint16((short) type);

        return command;
    }

    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        // Replies are dispatched on byte 0; any other header produces no notification.
        if (data[0] == (byte) 213) {
            SportModelStateData body = new SportModelStateData();
            int[] vals = VpBleByteUtil.byte2HexToIntArr(data);
            // A 213 reply shorter than 20 bytes still notifies, but with an empty body.
            if (data.length >= 20) {
                byte oper = data[1];
                byte state = data[2];
                // Byte 1 is the operation (1 open, 0 close, 2 read) and byte 2 its outcome (1
                // success, 0 failure). For example, bytes 0 and 1 give CLOSE_SUCCESS, and any
                // other pair gives UNKONW.
                ECheckWear status = oper == 1 && state == 1 ? ECheckWear.OPEN_SUCCESS
                        : oper == 1 && state == 0 ? ECheckWear.OPEN_FAIL
                                : oper == 0 && state == 1 ? ECheckWear.CLOSE_SUCCESS
                                        : oper == 0 && state == 0 ? ECheckWear.CLOSE_FAIL
                                                : oper == 2 && state == 1 ? ECheckWear.READ_SUCCESS
                                                        : oper == 2 && state == 0 ? ECheckWear.READ_FAIL
                                                                : ECheckWear.UNKONW;
                body.setOprateStauts(status);
                byte devState = data[3];
                // Byte 3 gives the device state: 0 free, 1 started before, 2 busy, any other value
                // UNKNOW. Int entry 4 is the sport mode type.
                ESportModelStateStauts type = devState == 0 ? ESportModelStateStauts.DEVICE_FREE
                        : devState == 1 ? ESportModelStateStauts.DEVICE_HAD_START_BEFORE
                                : devState == 2 ? ESportModelStateStauts.DEVICE_BUSY
                                        : ESportModelStateStauts.UNKNOW;
                body.setDeviceStauts(type);
                body.setSportModeType(vals[4]);
            }
            this.a(new SportModelStateTask(this, body));
        } else if (data[0] == (byte) 211 && data[1] == (byte) 2) {
            ISportModelStateListener listener = this.sportListener;
            Objects.requireNonNull(listener);
            this.a(new SportStoppedTask(listener));
        }
    }

    @Override
    public final void b0(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.b0(client, address, callback);
        byte[] command = buildCommand(0, 0);
        super.send(command, client, address, callback);
    }

    @Override
    public final void a(byte[] data, IListener listener) {
        this.sportListener = (ISportModelStateListener) listener;
        handler(data);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, ESportType type) {
        super.a(client, address, callback, type);
        byte[] command = buildCommand(this.startFlag, type.getValue());
        super.send(command, client, address, callback);
    }
}
