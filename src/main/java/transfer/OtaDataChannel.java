/*
 * Connects OtaManager's data channel to TransferService's static buffers. Reads come from the
 * receive OtaChannel, and writes are queued on the OtaDataQueue.
 */
package transfer;

import android.util.Log;

import buffer.OtaChannel;
import buffer.OtaDataQueue;
import buffer.OtaManager;

import app.annotation3.r_2;

import java.util.ArrayList;

public final class OtaDataChannel implements OtaManager.DataChannel {
    @Override
    public byte readByte() throws InterruptedException {
        // When no receive channel exists, the zero-filled array is left untouched, so the method
        // returns 0.
        byte[] read_byte_buffer = new byte[1];
        OtaChannel otaChannel = TransferService.receiveBuffer;
        if (otaChannel != null) {
            otaChannel.read(1, read_byte_buffer);
        }
        return (byte) (read_byte_buffer[0] & 0xff);
    }

    @Override
    public void writeBuffer(@r_2 byte[] buffer) {
        OtaDataQueue otaDataQueue = TransferService.writeBuffer;
        if (otaDataQueue != null && otaDataQueue != null) {
            otaDataQueue.lock.lock();

            try {
                if (otaDataQueue.items == null) {
                    otaDataQueue.items = new ArrayList();
                }

                // The size is read before the add. Only a write that finds the list empty calls
                // drain(); writes arriving while items are pending just append. All of this
                // happens under the queue's lock.
                int size = otaDataQueue.items.size();
                Log.i("WriteDataBuffer", "add size:" + size + ";buffer size:" + buffer.length);
                otaDataQueue.items.add(buffer);
                if (size == 0) {
                    otaDataQueue.drain();
                }
            } finally {
                otaDataQueue.lock.unlock();
            }

        }
    }

    @Override
    public int readInto(int readLen, @r_2 byte[] receiver) throws InterruptedException {
        OtaChannel otaChannel = TransferService.receiveBuffer;
        if (otaChannel != null) {
            otaChannel.read(readLen, receiver);
            // The requested length is returned whenever a channel exists, without checking how
            // much was actually read. With no channel, the method returns 0.
            return readLen;
        }
        return 0;
    }
}
