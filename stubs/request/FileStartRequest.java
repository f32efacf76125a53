package request;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the watch push SDK's single file start command: its code is unknown (1 here), then
 * the file length and its UTF-8 name.
 */
public final class FileStartRequest extends FileRequest {
    private final int length;
    private final String name;

    public FileStartRequest(int length, String name) {
        super(1);
        this.length = length;
        this.name = name;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, length);
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
