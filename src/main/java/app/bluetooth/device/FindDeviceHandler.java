/*
 * Drives the watch's find-device feature. c sends the ON or OFF command code and q the READ code,
 * each after the matching superclass call. Replies come through a, which stores the listener and
 * runs handler. handler maps the reply to an EFindDeviceStatus and always hands a
 * FindDeviceNotifier carrying it to the inherited a.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.watch4.CommandCodes;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IFindDeviceDatalistener;
import com.evmero.protocol.model.datas.FindDeviceData;
import com.evmero.protocol.model.enums.EFindDeviceStatus;

public final class FindDeviceHandler extends com.evmero.protocol.a_2 {
    public IFindDeviceDatalistener findDeviceListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        this.findDeviceListener = (IFindDeviceDatalistener)listener;
        this.handler(data);
    }

    @Override
    public final void c(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, boolean open) {
        super.c(client, address, callback, open);
        if (open) {
            super.send(CommandCodes.FIND_DEVICE_ON, client, address, callback);
        } else {
            super.send(CommandCodes.FIND_DEVICE_OFF, client, address, callback);
        }
    }

    @Override
    public final void handler(byte[] data) {
        super.handler(data);
        final FindDeviceData findDeviceData = new FindDeviceData();
        final EFindDeviceStatus status;
        // Replies under 4 bytes are reported as UNKONW without reading any byte.
        if (data.length < 4) {
            status = EFindDeviceStatus.UNKONW;
        } else {
            // data[2] picks the operation (1 open, 0 close, anything else read) and data[1] the
            // outcome, where only 1 counts as success. For example, result 1 with type 0 gives
            // CLOSE_SUCCESS, and result 3 with type 5 gives READ_FAIL.
            byte result = data[1];
            byte type = data[2];
            if (type == 1) {
                if (result == 1) {
                    status = EFindDeviceStatus.OPEN_SUCCESS;
                } else {
                    status = EFindDeviceStatus.OPEN_FAIL;
                }
            } else if (type == 0) {
                if (result == 1) {
                    status = EFindDeviceStatus.CLOSE_SUCCESS;
                } else {
                    status = EFindDeviceStatus.CLOSE_FAIL;
                }
            } else if (result == 1) {
                status = EFindDeviceStatus.READ_SUCCESS;
            } else {
                status = EFindDeviceStatus.READ_FAIL;
            }
        }

        findDeviceData.setStatus(status);
        this.a((Runnable)(new androidx.camera.video.FindDeviceNotifier(2, this, findDeviceData)));
    }

    @Override
    public final void q(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.q(client, address, callback);
        super.send(CommandCodes.FIND_DEVICE_READ, client, address, callback);
    }
}
