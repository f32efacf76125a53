package request;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the watch push SDK's file command: its operation code and the bytes sent to the
 * watch. The device's layout is described nowhere: here one opType byte, then the fields,
 * little-endian.
 */
public abstract class FileRequest {
    public final int opType;

    protected FileRequest(int opType) {
        this.opType = opType;
    }

    protected void writeFields(ByteArrayOutputStream out) {
    }

    public final byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(opType);
        writeFields(out);
        return out.toByteArray();
    }

    protected static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }
}
