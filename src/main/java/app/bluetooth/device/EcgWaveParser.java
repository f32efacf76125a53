package app.bluetooth.device;

import java.util.ArrayList;

/**
 * The ECG wave frames (0x97 packets with code 3) of the record being read, kept in the order they arrive.
 */
public final class EcgWaveParser {
    public final ArrayList<byte[]> frames = new ArrayList<>();

    public final void handler(byte[] value) {
        frames.add(value);
    }
}
