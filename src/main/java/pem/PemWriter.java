/*
 * Writes a PemObject as a certificate block: the BEGIN line, the content base64-encoded by
 * Base64Utils.encoder and wrapped at 64 characters per line, then the END line, each ended by
 * newLine. Encoding goes into an in-memory stream first. An encoder failure therefore throws
 * EncoderException before any base64 text is written, though the BEGIN line is already written to
 * the writer.
 */
package pem;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import codec.Base64Codec;
import codec.Base64Utils;

import org.bouncycastle.util.encoders.EncoderException;
import org.bouncycastle.util.k_2;

public final class PemWriter extends BufferedWriter
{
    // holds one output line of base64 characters
    public final char[] lineBuffer = new char[64];

    public PemWriter(OutputStreamWriter out) {
        super(out);
        String lineSeparator = k_2.a;
    }

    public final void writeObject(PemObject obj) throws IOException {
        write("-----BEGIN CERTIFICATE-----");
        newLine();

        final List<SentinelKey> headers = obj.headers;

        if (!headers.isEmpty()) {
            for (SentinelKey header : headers) {
                write((String) null);
                write(": ");
                write((String) null);
                newLine();
            }
            newLine();
        }

        Base64Codec encoder = Base64Utils.encoder;
        byte[] content = obj.content;
        int length = content.length;
        // Presizes the stream to the base64 length, which is 4 characters per 3 bytes rounded up.
        // For example, 10 bytes gives (10 + 2) / 3 * 4 = 16.
        ByteArrayOutputStream stream = new ByteArrayOutputStream((length + 2) / 3 * 4);
        try {
            encoder.encode(content, 0, length, stream);
        } catch (Exception e) {
            throw new EncoderException("exception encoding base64 string: " + e.getMessage(), e);
        }
        final byte[] enc = stream.toByteArray();
        // write the encoded bytes in lines of at most lineBuffer.length characters
        for (int i = 0; i < enc.length; i += lineBuffer.length) {
            int index = 0;
            while (index != lineBuffer.length) {
                if ((i + index) >= enc.length) {
                    break;
                }
                // Base64 output is ASCII, so each byte maps to exactly one char.
                lineBuffer[index] = (char) enc[i + index];
                index++;
            }
            write(lineBuffer, 0, index);
            newLine();
        }

        write("-----END CERTIFICATE-----");
        newLine();
    }

}
