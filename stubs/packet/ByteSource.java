package packet;

import java.io.ByteArrayOutputStream;

import request.FileRequest;

/**
 * Stand-in for the watch push SDK's entire start command (opType 0): the push type and the total
 * bytes to come.
 */
public final class ByteSource extends FileRequest {
    private final int type;
    private final int totalBytes;

    public ByteSource(int type, int totalBytes) {
        super(0);
        this.type = type;
        this.totalBytes = totalBytes;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        out.write(type);
        writeInt(out, totalBytes);
    }
}
