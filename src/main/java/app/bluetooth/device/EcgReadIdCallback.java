/*
 * Receives the ECG record ids read from the device and starts reading the records through the
 * handler's result parser. A null or empty id list ends the read at once through a finish
 * notifier. Otherwise the parser gets the listener, client, address, callback, ids and the readAll
 * flag, its packet counters are reset, earlier results are cleared, and the first id is requested.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.data.IECGReadIdListener;

import java.util.Arrays;

public final class EcgReadIdCallback implements IECGReadIdListener {
    public final EcgReadHandler manager;
    public final com.inuker.bluetooth.library.a_2 bleClient;
    public final String macAddress;
    public final ble.ResponseCallback callback;
    public final boolean readAll;

    public EcgReadIdCallback(EcgReadHandler handler, com.inuker.bluetooth.library.a_2 client, String mac, ble.ResponseCallback callback, boolean readAll) {
        this.manager = handler;
        this.bleClient = client;
        this.macAddress = mac;
        this.callback = callback;
        this.readAll = readAll;
    }

    @Override
    public final void readIdFinish(int[] ids) {
        EcgReadHandler handler = this.manager;
        if (ids == null || ids.length == 0) {
            handler.a(new ReadFinishNotifier(this));
            return;
        }
        EcgReader reader = handler.resultParser;
        reader.ecgListener = handler.ecgDataListener;
        reader.device = this.bleClient;
        reader.address = this.macAddress;
        reader.callback = this.callback;
        reader.offsets = ids;
        reader.diseaseEnabled = this.readAll;
        Arrays.toString(ids);
        if (reader.offsets != null && reader.offsets.length != 0) {
            reader.packetCount = reader.offsets.length;
            reader.packetIndex = 0;
            // Results left from an earlier read are cleared so they do not mix with this one.
            if (reader.results != null && !reader.results.isEmpty()) {
                reader.results.clear();
            }
            // packetCount and packetIndex are set first, so the parser can track progress from the
            // first request.
            reader.requestPacket(reader.offsets[0]);
        } else {
            reader.a(new androidx.camera.core.imagecapture.EmptyEcgReadFinisher(reader.ecgListener, 2));
        }
    }
}
