/*
 * Sends a list of packets one after another through WeatherSender, marking the sender suspended
 * until the last packet has gone out.
 */
package app.bluetooth.device;

import android.os.SystemClock;

import ble.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public final class PacketSendTask implements Runnable {
    public final WeatherSender sender;
    /**
     * Raw List; each element must be a byte[], or the cast in run throws ClassCastException.
     */
    public final List packets;
    public final com.inuker.bluetooth.library.a_2 device;
    public final String name;
    public final ResponseCallback callback;

    public PacketSendTask(WeatherSender sender, List packets, com.inuker.bluetooth.library.a_2 device, String name, ResponseCallback callback) {
        this.sender = sender;
        this.packets = packets;
        this.device = device;
        this.name = name;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WeatherSender weatherSender = this.sender;
        // An empty list sends nothing and leaves the sender's suspended flag unchanged.
        for (int i = 0; i < this.packets.size(); i++) {
            weatherSender.send((byte[]) this.packets.get(i), this.device, this.name, this.callback);
            boolean suspended = true;
            // For three packets the flag goes true, true, false, so it clears only after the final
            // send.
            if (i == this.packets.size() - 1) {
                suspended = false;
            }
            weatherSender.suspended = suspended;
            // Pauses 50 ms after every packet, including the last, so the thread is blocked for
            // about 50 ms per packet.
            SystemClock.sleep(50);
        }
    }
}
