/*
 * Reads and switches the watch's blood pressure function. buildCommand assembles a 20-byte request
 * whose bytes 2–5 carry the four marker bytes; l sends the read form and b the open or close form,
 * each after the matching superclass call. Replies arrive through a, which checks the length and
 * markers and fills a BpFunctionData from the state byte. It then hands a BpFunctionResultTask to
 * the inherited a, even when the packet is rejected.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.dispatch.BpFunctionResultTask;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBPFunctionListener;
import com.evmero.protocol.model.datas.BpFunctionData;

public final class BpFunctionHandler extends com.evmero.protocol.a_2 {
    // Marker bytes that identify a blood pressure function packet
    public final byte headerByte1 = 85;
    public final byte headerByte2 = 1;
    public final byte headerByte3 = 115;
    public final byte headerByte4 = 64;
    public IBPFunctionListener bpListener;

    @Override
    public final void a(byte[] data, IListener listener) {
        super.a(data, listener);
        this.bpListener = (IBPFunctionListener)listener;
        BpFunctionData functionData = new BpFunctionData();
        // Packets under 20 bytes or with other marker bytes leave functionData exactly as it was
        // constructed.
        if (data != null && data.length >= 20) {
            if (data[2] == this.headerByte1 && data[3] == this.headerByte2 && data[4] == this.headerByte3 && data[5] == this.headerByte4) {
                // State 0 means not supported and closed, 1 means supported and open, and any
                // other value means supported but closed.
                byte state = data[6];
                boolean support;
                if (state == 0) {
                    support = false;
                } else {
                    support = true;
                }

                boolean open;
                if (support && state == 1) {
                    open = true;
                } else {
                    open = false;
                }

                functionData.setSupport(support);
                functionData.setOpen(open);
            }
        }

        this.a((Runnable)(new BpFunctionResultTask(2, this, functionData)));
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback, boolean open) {
        super.b(client, address, callback, open);
        super.send(this.buildCommand(false, open), client, address, callback);
    }

    public final byte[] buildCommand(boolean read, boolean open) {
        byte[] command = new byte[20];
        // Bytes 6–19 stay zero. Byte 1 selects the operation: 3 reads, 1 opens and 2 closes, and
        // open is ignored when read is true.
        command[0] = (byte)-110;
        byte mode;
        if (read) {
            mode = (byte)3;
        } else {
            byte openMode;
            if (open) {
                openMode = 1;
            } else {
                openMode = 2;
            }

            mode = openMode;
        }

        command[1] = mode;
        command[2] = this.headerByte1;
        command[3] = this.headerByte2;
        command[4] = this.headerByte3;
        command[5] = this.headerByte4;
        return command;
    }

    @Override
    public final void l(com.inuker.bluetooth.library.a_2 client, String address, ResponseCallback callback) {
        super.l(client, address, callback);
        super.send(this.buildCommand(true, false), client, address, callback);
    }
}
