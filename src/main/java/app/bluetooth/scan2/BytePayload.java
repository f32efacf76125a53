/*
 * Holds a level, starting at -100, and a nullable list of bytes.
 */
package app.bluetooth.scan2;

import java.util.List;

import app.annotation3.Nullable2;

public final class BytePayload {

    public int level;

    @Nullable2
    public List<Byte> bytes;

    public BytePayload() {
        this.level = -100;
    }
}
