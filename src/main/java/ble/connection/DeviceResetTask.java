/*
 * Runs as a task that sends one byte value, 20, through the packet sender. It then sends a chunk
 * holding command 90 with a single zero payload byte.
 */
package ble.connection;

import app.chunks.Chunk;
import app.chunks.ChunkSender;

import app.util.CommandPacketBuilder;

import app.packet.PacketSender;

public final class DeviceResetTask implements Runnable {

    public final DeviceOwner deviceOwner;

    public DeviceResetTask(DeviceOwner device) {
        deviceOwner = device;
    }

    @Override
    public final void run() {
        // Calling getClass throws NullPointerException when the device is null, so the task stops
        // before anything is sent.
        deviceOwner.device.getClass();

        PacketSender.send((byte) 20);
        Chunk command = new Chunk(0,
            CommandPacketBuilder.build(90, new byte[]{0}));
        ChunkSender.Holder.instance.send(command);
    }
}
