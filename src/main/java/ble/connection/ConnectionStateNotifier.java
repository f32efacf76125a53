/*
 * Turns Bluetooth connection-state changes into app actions through one shared instance. Nothing
 * happens until a listener is assigned. A connected state clears the shared device-state cache,
 * sends two chunks and queues a fixed series of command packets. Every other state goes straight
 * to the listener. The cache reset comes first, so that replies to the queued commands fill a
 * cleared cache rather than mixing with values from an earlier connection.
 */
package ble.connection;

import android.bluetooth.BluetoothProfile;

import app.device2.DeviceStateCache;

import app.chunks.Chunk;
import app.chunks.ChunkSender;

import app.util.CommandPacketBuilder;

import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.util.BleLog;

public final class ConnectionStateNotifier {

    /**
     * Public and mutable, so callers assign it after getting the shared instance; while it is
     * null, every state is dropped.
     */
    public CRPBleConnectionStateListener listener;

    public final void dispatchState(int state) {
        // Copied to a local so the null check and the later call both use the same reference.
        CRPBleConnectionStateListener listener = this.listener;
        if (listener == null)
            return;

        // On a connected state the listener is not called, so it only ever receives states other
        // than connected.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            // Reset the cached device state before sending the connect commands
            DeviceStateCache cache = DeviceStateCache.Holder.instance;
            BleLog.d(DeviceStateCache.class.getSimpleName().concat(" init"));
            // Clearing the flag together with all twelve values leaves the cache fully empty until
            // new data arrives.
            cache.loaded = false;
            cache.firstValue = null;
            cache.secondValue = null;
            cache.thirdValue = null;
            cache.fourthValue = null;
            cache.fifthValue = null;
            cache.sixthValue = null;
            cache.seventhValue = null;
            cache.eighthValue = null;
            cache.ninthValue = null;
            cache.tenthValue = null;
            cache.eleventhValue = null;
            cache.twelfthValue = null;

            // The two chunks go out through the shared sender, in this order, before any command
            // is queued.
            ChunkSender sender = ChunkSender.Holder.instance;
            sender.send(new Chunk(3, new byte[]{17}));
            sender.send(new Chunk(3, new byte[]{16}));

            // The queued commands keep this order: a code -80 command with payload 5 first, nine
            // commands with codes 40 through -116 next, and a code -80 command with payload 6
            // last.
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-80, new byte[]{5}));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(40, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-126, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(47, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(45, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-125, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-121, new byte[]{1}));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-127, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(39, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-116, null));
            DeviceStateCache.queueCommand(CommandPacketBuilder.build(-80, new byte[]{6}));
        } else {
            listener.onConnectionStateChange(state);
        }
    }


    /**
     * The nested holder class creates the shared instance the first time it is used.
     */
    public static final class InstanceHolder {
        public static final ConnectionStateNotifier instance = new ConnectionStateNotifier();
    }
}
