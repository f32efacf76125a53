package request;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the watch push SDK's space query (opType 13): the blocks the files need.
 */
public final class FileSpaceRequest extends FileRequest {
    private final int blockCount;

    public FileSpaceRequest(int blockCount) {
        super(13);
        this.blockCount = blockCount;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, blockCount);
    }
}
