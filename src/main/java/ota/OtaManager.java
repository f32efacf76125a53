/*
 * Runs a firmware upload as a step machine that the device's replies drive. startUpdate registers
 * a connection watcher, sizes the timeouts and sends the start command. Each reply then enters
 * onResponse. For each packet, onResponse sends a block header, then streams the payload in
 * 2048-byte blocks split into chunks of the gateway's packet size, and finally sends command 5.
 * The front of packets is the packet in progress and is removed when the device confirms it. A
 * delayed 403 message is a watchdog that is rearmed after each step, while fail or the 2000
 * message end the run and clear the listener.
 */
package ota;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import app.ble.connect.BleConnectionHub;
import app.ble.connect.OtaFailRelay;
import app.ble.connect.WriteCallback;
import app.dalnolix.callback.OsWidgetUtil;

import gateway.BleGateway;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import device.callback.ActionDoneCallback;

import otacallback.OtaCallbackBase;

import androidx.annotation.NonNull;

public final class OtaManager {
    /**
     * Shared instance, so the fields below hold the state of whichever upload was started last.
     */
    public static final OtaManager instance = new OtaManager();
    /**
     * Index of the 2048-byte block within the current packet's payload; sendBlockHeader resets it
     * to 0.
     */
    public int blockIndex;
    public OtaConnectionCallback connectionCallback;
    public OtaCallbackBase listener;
    /**
     * Seconds the watchdog waits after block headers and command 4; startUpdate recomputes this
     * and shortTimeout from the total size.
     */
    public int longTimeout = 90;
    /**
     * Bound to the main looper, so progress, success and timeout messages are handled on the main
     * thread.
     */
    public final OtaHandler handler = new OtaHandler(Looper.getMainLooper());
    /**
     * Consumed from the front: index 0 is the packet being sent.
     */
    public List<OtaPacket> packets;
    /**
     * Number of chunks the current block splits into; computePacketCount sets it and fillSendQueue
     * reads it.
     */
    public int packetCount = 0;
    public boolean running;
    /**
     * Bytes written so far; divided by totalBytes for progress, and set equal to it when the
     * device acknowledges command 5.
     */
    public int sentBytes;
    public int shortTimeout = 20;
    public int totalBytes;

    public final class OtaHandler extends Handler {

        public OtaHandler(Looper looper) {
            super(looper);
        }

        /**
         * Message codes: 1000 reports progress, 2000 finishes successfully and 403 is the
         * watchdog; any other code, such as the 4000 that onResponse can post, goes to the base
         * Handler.
         */
        @Override
        public final void handleMessage(@NonNull Message message) {
            int what = message.what;
            if (what == 1000) {
                OtaManager manager = OtaManager.this;
                // Example: 51200 of 102400 bytes gives 0.5.
                float progress = (float) ((float) manager.sentBytes / (manager.totalBytes * 1.0));
                synchronized (OtaManager.this) {
                    if (OtaManager.this.listener != null) {
                        ((OtaFailRelay) OtaManager.this.listener).callback.onUpload(progress);
                    }
                }
            } else if (what == 2000) {
                // Same teardown as fail, but it reports onSuccess; clearing listener afterwards
                // means a later fail or timeout notifies nobody.
                synchronized (OtaManager.this) {
                    OtaManager.this.running = false;
                    OtaManager.this.cancelTimeout();
                    synchronized (OtaManager.this) {
                        if (OtaManager.this.connectionCallback != null) {
                            BleConnectionHub.removeConnectionListener(OtaManager.this.connectionCallback);
                        }
                    }
                    if (OtaManager.this.listener != null) {
                        ((OtaFailRelay) OtaManager.this.listener).callback.onSuccess();
                    }
                    OtaManager.this.listener = null;
                }
            } else if (what != 403) {
                super.handleMessage(message);
            } else {
                // On timeout, reports 403 while the link is still up and 13 when the device is
                // gone.
                boolean isConnected = BleConnectionHub.isDeviceConnected();
                int errorCode;

                if (isConnected) {
                    errorCode = 403;
                    OtaManager.this.fail(errorCode);
                } else {
                    errorCode = 13;
                    OtaManager.this.fail(errorCode);
                }

            }
        }
    }

    /**
     * Removing any pending 403 first keeps only one watchdog armed; the long multiplication keeps
     * large second counts from overflowing an int.
     */
    public final synchronized void scheduleTimeout(int seconds) {
        this.handler.removeMessages(403);
        this.handler.sendMessageDelayed(this.handler.obtainMessage(403), seconds * 1000L);
    }

    public final synchronized void cancelTimeout() {
        this.handler.removeMessages(403);
    }

    /**
     * Registers the connection watcher first so that a disconnect during the start command is
     * reported, then resets the counters and arms the watchdog before writing.
     */
    public final void startUpdate(List packets) {
        synchronized (this) {
            this.connectionCallback = new OtaConnectionCallback(this);
            BleConnectionHub.addConnectionListener(this.connectionCallback);
        }
        this.packets = packets;
        this.blockIndex = 0;
        this.packetCount = 0;
        
        int bytesCollected = 0;
        
        for (int i = 0; i < packets.size(); i++) {
            // Sums the whole packet data, including the four leading bytes that are never
            // streamed, so sentBytes stays below totalBytes until command 5 is acknowledged.
            bytesCollected += ((OtaPacket) packets.get(i)).data.length;
        }
        
        this.totalBytes = bytesCollected;
        this.sentBytes = 0;
        
        // Size in MiB, clamped to at least 1 so small images get the base timeouts.
        float v = (float) (((bytesCollected * 1.0) / 1024.0) / 1024.0);
        
        if (v < 1.0f) {
            v = 1.0f;
        }
        // Scales linearly: 1 MiB gives 15 s long and 10 s short, 7 MiB gives v2 0.5 and so 60 s
        // and 20 s, and 13 MiB gives v2 1.0 and so 105 s and 30 s.
        float v2 = (v - 1.0f) / 12.0f;
        this.longTimeout = (int) ((v2 * 90.0f) + 15.0f);
        this.shortTimeout = (int) ((v2 * 20.0f) + 10.0f);
        
        // The start command is five bytes: opcode 1, then the four bytes intToBytesLE gives for
        // the total size.
        byte[] bytes = OsWidgetUtil.intToBytesLE(bytesCollected, 4);
        byte[] data = new byte[5];
        data[0] = (byte) 1;
        System.arraycopy(bytes, 0, data, 1, 4);
        // Set before writing because fillSendQueue sends nothing unless running is true.
        this.running = true;
        scheduleTimeout(this.shortTimeout);
        writeCommand(data);
    }

    /**
     * Repeated calls stop the run and unregister the watcher again, but only the first call
     * notifies, because listener is cleared to null; callers pass codes such as 13 for a missing
     * device or 403 for a timeout.
     */
    public final void fail(int failure) {
        synchronized (this) {
            this.running = false;
            cancelTimeout();
            synchronized (this) {
                if (this.connectionCallback != null) {
                    BleConnectionHub.removeConnectionListener(this.connectionCallback);
                }
            }
            if (this.listener != null) {
                OtaFailRelay listener = (OtaFailRelay) this.listener;
                listener.callback.onFail(failure);
            }
            this.listener = null;
        }
    }

    // Handles a reply from the device: byte 0 selects the step, byte 1 carries the status.
    public final void onResponse(byte[] bs) {
        // Expects at least two bytes, or three when the opcode is 3.
        byte opcode = bs[0];
        byte status = bs[1];
        cancelTimeout();
        // Statuses 58 and 0 end the run with 58 and 2050 respectively, before the opcode is
        // examined.
        if (status == 58) {
            fail(58);
            return;
        }
        if (status == 0) {
            fail(2050);
            return;
        }
        Handler handler = this.handler;
        if (status == 255) {
            this.running = false;
            Message message = handler.obtainMessage();
            message.what = 4000;
            handler.sendMessageDelayed(message, 0L);
            return;
        }
        int timeout;
        // Opcode 1 acknowledges the start command, so the first packet's header follows.
        if (opcode == 1) {
            cancelTimeout();
            sendBlockHeader();
            timeout = this.longTimeout;
        } else if (opcode == 2) {
            cancelTimeout();
            fillSendQueue();
            timeout = this.shortTimeout;
        } else if (opcode == 3) {
            // For opcode 3, byte 2 tells whether the packet is complete (4, answered with command
            // 4) or the device wants the next block (2).
            byte subStatus = bs[2];
            if (subStatus == 4) {
                cancelTimeout();
                writeCommand(new byte[]{4});
                timeout = this.longTimeout;
            } else if (subStatus == 2) {
                cancelTimeout();
                // Advanced before recounting, since computePacketCount and fillSendQueue both
                // slice the block at blockIndex.
                this.blockIndex++;
                computePacketCount();
                fillSendQueue();
                timeout = this.shortTimeout;
            } else {
                // Any other sub-status returns with the watchdog already cancelled.
                return;
            }
        } else if (opcode == 4) {
            cancelTimeout();
            // Opcode 4 confirms the front packet; removing it makes the next packet index 0, and
            // when none remain command 5 is sent.
            if (this.packets.size() > 0) {
                this.packets.remove(0);
            }
            if (this.packets.size() > 0) {
                sendBlockHeader();
                timeout = this.longTimeout;
            } else {
                writeCommand(new byte[]{5});
                timeout = this.shortTimeout;
            }
        } else if (opcode == 5) {
            cancelTimeout();
            Message message = handler.obtainMessage();
            message.what = 1000;
            // Setting sentBytes to totalBytes makes the final progress report exactly 1.0; success
            // is posted one second later.
            this.sentBytes = this.totalBytes;
            handler.sendMessage(message);
            Message doneMessage = handler.obtainMessage();
            doneMessage.what = 2000;
            handler.sendMessageDelayed(doneMessage, 1000L);
            return;
        } else {
            return;
        }
        // Each branch that reaches this point rearms the watchdog with the timeout it chose.
        scheduleTimeout(timeout);
    }

    /**
     * Writes a control command to characteristic 1531 of service 1530; the write result matters
     * only on failure, since the device's reply through onResponse triggers the next step.
     */
    public final void writeCommand(byte[] data) {
        ActionDoneCallback cb = new ActionDoneCallback() {
            @Override
            public final void onFail(int errorCode) {
                OtaManager manager = OtaManager.this;
                manager.running = false;
                manager.fail(errorCode);
            }

            @Override
            public final void onSuccess() {
            }
        };

        Device device = BleConnectionHub.currentDevice();

        if (device == null) {
            // Without a current device, the failure runs synchronously and ends the run with 13.
            cb.onFail(13);
        } else {
            BleGateway.AdapterHolder.INSTANCE.write(device, "00001530-0000-1000-8000-00805f9b34fb",
                "00001531-0000-1000-8000-00805f9b34fb", data, new WriteCallback(cb));
        }
    }

    /**
     * Builds the 15-byte header for the front packet: 2, the type value, the packet's first four
     * bytes, the payload length, the checksum and a final 20.
     */
    public final void sendBlockHeader() {
        OtaPacket packet = this.packets.get(0);
        byte[] data = packet.data;

        byte[] payload = null;

        if (data != null) {
                // Everything after the first four bytes is the payload that is checksummed and
                // streamed.
                payload = Arrays.copyOfRange(data, 4, data.length);
        }

        byte[] checksum = null;

        if (payload != null) {
                checksum = new byte[4];

                int payloadLength = payload.length;
                int crc = 65535;

                // CRC-16 (CCITT, start value 0xFFFF) over the payload
                for (int i = 0; i < payloadLength; i++) {
                        byte b = payload[i];
                        int swapped = (((short) ((crc >> 8) & 255)) | (crc << 8)) & 65535;
                        int mixed = (((short) (b& 255)) ^ swapped)& 65535;
                        int folded = mixed ^ ((short) (mixed & 255)) >> 4 & 65535;
                        int step = folded ^ ((((folded & 255))) <<8 << 4)& 65535;
                        crc = (step ^ (255 & (step )) << 4 <<1)& 65535;

                }
                // The CRC is masked to 16 bits, so the upper two of these four bytes are always
                // zero; the low byte comes first.
                checksum[0] = (byte) ((crc) & 255);
                checksum[1] = (byte) ((crc >> 8) & 255);
                checksum[2] = (byte) ((crc>>16) & 255);
                checksum[3] = (byte) ((crc >> 24) & 255);
        }

        byte[] image = packet.data;

        byte[] subArray = (image == null || image.length < 4) ? null : Arrays.copyOfRange(image, 0, 4);

        byte[] imgData = packet.data;

         byte[] array2data = (imgData != null)
                ? Arrays.copyOfRange(imgData, 4, imgData.length)
                : null;
                // Example: 10004 data bytes give a 10000-byte payload, whose encoded length fills
                // bytes 6 to 9.
                byte[] newAr = OsWidgetUtil.intToBytesLE(array2data.length, 4);
                int iValue = packet.type.getValue();
                byte[] newAr2 = new byte[subArray.length + 3 + checksum.length + newAr.length];
                newAr2[0] = (byte) 2;
                newAr2[1] = (byte) iValue;
                System.arraycopy(subArray, 0, newAr2, 2, subArray.length);
                System.arraycopy(newAr, 0, newAr2, subArray.length + 2, newAr.length);
                System.arraycopy(checksum, 0, newAr2, subArray.length + 2 + newAr.length, checksum.length);
                newAr2[ newAr2.length - 1] = (byte) 20;

                // A new packet starts at block 0, and its chunk count must be known before opcode
                // 2 triggers fillSendQueue.
                this.blockIndex = 0;

                computePacketCount();

                writeCommand(newAr2);
                return;

        }

        /**
         * Counts the chunks for block blockIndex: the block is 2048 bytes, or the remainder at the
         * end of the payload, divided by packetSize and rounded up.
         */
        public final void computePacketCount() {

        byte[] image = this.packets.get(0).data;
        byte[] payload = null;


        if (image != null) {
                payload = Arrays.copyOfRange(image, 4, image.length);
        }

                // Example: a 5000-byte payload has blocks of 2048, 2048 and 904 bytes; block 2
                // with packetSize 20 needs 45 full chunks plus one of 4 bytes, so 46.
                byte[] blockData = Arrays.copyOfRange(payload, this.blockIndex * 2048,
                this.blockIndex * 2048 + 2048 > payload.length ? payload.length : ((this.blockIndex * 2048) + 2048));

                BleGateway gattApiRx = BleConnectionHub.gateway;
                int mtu_size = BleGateway.AdapterHolder.INSTANCE.packetSize;
                int packetCount = blockData.length / mtu_size;

                if (blockData.length % mtu_size > 0) {
                packetCount++;
                }

                this.packetCount = packetCount;

        }

        /**
         * Sends one chunk at a time: the next poll happens only from the success callback of the
         * previous write, so chunks go out in order.
         */
        public final void sendQueue(final Queue queue) {
        // An empty queue ends the chain with no further message; the run then waits for the next
        // reply to onResponse.
        byte[] packet = (byte[]) queue.poll();
        if (packet != null) {
                OtaManager manager = this;
                ActionDoneCallback callback = new ActionDoneCallback() {
                @Override
                public void onSuccess() {
                manager.sendQueue(queue);
                // Each written chunk adds its length and posts a progress update.
                manager.sentBytes = manager.sentBytes + packet.length;
                Message message = manager.handler.obtainMessage();
                message.what = 1000;
                manager.handler.sendMessageDelayed(message, 0L);
        }

                @Override
                public final void onFail(int errorCode) {
                manager.fail(errorCode);
        }
        };
                Device bluetoothDevice = BleConnectionHub.currentDevice();
                // With no current device, the chunk is dropped and the chain stops, leaving the
                // watchdog to end the run.
                if (bluetoothDevice != null) {
                // Empty chunks skip the write and count as sent at once.
                if (packet.length == 0) {
                callback.onSuccess();
        } else {
                // Data chunks go to characteristic 1532, separate from the 1531 command channel.
                BleGateway.AdapterHolder.INSTANCE.write(bluetoothDevice, "00001530-0000-1000-8000-00805f9b34fb", "00001532-0000-1000-8000-00805f9b34fb", packet, new OtaWriteCallback(manager, callback));
        }
        }

        }

        }

        /**
         * Skipped once the run has stopped, for example after fail, so no chunks follow a failure.
         */
        public final void fillSendQueue() {
        if (this.running) {
                OtaPacket otaPacket = this.packets.get(0);
                byte[] image = otaPacket.data;
                byte[] payload = null;
                if (image != null) {
                payload = Arrays.copyOfRange(image, 4, image.length);
        }
                int index = this.blockIndex;
                // Same block slice as in computePacketCount, so packetCount matches the number of
                // slices below.
                byte[] block = Arrays.copyOfRange(payload, index * 2048, (index * 2048) + 2048 > payload.length ? payload.length : (index * 2048) + 2048);
                BleGateway gattApiRx = BleConnectionHub.gateway;
                int chunkSize = BleGateway.AdapterHolder.INSTANCE.packetSize;
                LinkedList chunks = new LinkedList();
                // Queues every chunk the block needs.
                for (int i = 0; i < this.packetCount; i++) {
                // Example: a 2048-byte block with chunk size 20 gives 103 chunks, 102 of 20 bytes
                // and a last one of 8.
                int start = i * chunkSize;
                chunks.offer(Arrays.copyOfRange(block, start, (chunkSize + start) > block.length ? block.length : chunkSize + start));
        }
                sendQueue(chunks);
        }
        }

}
