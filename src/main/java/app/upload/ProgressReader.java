/*
 * Wraps an input stream, counts the bytes read and reports each read to an optional listener
 * tagged "down". readAll, readString and saveTo all drain the stream through read(), so every
 * chunk reaches the listener; none of them closes the source.
 */
package app.upload;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import progress.ProgressListener;

public final class ProgressReader {
    public int bytesRead;
    public final ProgressListener listener;
    public final InputStream source;
    public int totalLength;

    public ProgressReader(InputStream source, ProgressListener listener, int totalLength) {
        this.totalLength = -1;
        this.source = source;
        this.listener = listener;
        this.totalLength = totalLength;
    }

    public final int read(byte[] buffer) throws IOException {
        int count = this.source.read(buffer);
        // At end of stream read returns -1, which must not be added to the running count.
        if (count > 0) {
            this.bytesRead += count;
        }
        if (this.listener != null) {
            ProgressListener progressListener = this.listener;
            int current = this.bytesRead;
            // at end of stream the bytes read so far are reported as the total
            int total = current;
            // Example with a total of 10000: reads of 4096, 4096 and 1808 report 4096, 8192 and
            // 10000 of 10000, and the final end-of-stream call reports 10000 of 10000.
            if (count >= 0) {
                total = this.totalLength;
            }
            progressListener.onProgress(current, total, "down");
        }
        return count;
    }

    public final byte[] readAll() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // The loop also stops on a zero-byte read, not only at end of stream.
        while ((count = this.read(buffer)) > 0) {
            byteArrayOutputStream.write(buffer, 0, count);
        }
        byteArrayOutputStream.flush();
        return byteArrayOutputStream.toByteArray();
    }

    public final String readString(Charset charset) throws IOException {
        return new String(this.readAll(), charset);
    }

    public final void saveTo(File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = this.read(buffer)) > 0) {
                bufferedOutputStream.write(buffer, 0, count);
            }
        } finally {
            // Closing the buffered stream first writes out its pending bytes before the file
            // stream is closed.
            bufferedOutputStream.close();
            fileOutputStream.close();
        }
    }
}
