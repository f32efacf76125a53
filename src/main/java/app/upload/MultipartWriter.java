/*
 * Streams a multipart form body onto an HTTP connection and reports upload progress for each part.
 * The constructor picks a random UUID boundary and takes the header charset from the content type.
 * write() then sets the request headers, opens the output stream and writes each map entry as a
 * part: a boundary line, disposition and content-type headers, a blank line, the body and a CRLF.
 * A body comes from a File, a byte array or any other object's toString. write() flushes the
 * stream but never closes it.
 */
package app.upload;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

import http.MultipartForm;

import progress.ProgressListener;

import util.HttpUtils;

public final class MultipartWriter {
    public final ProgressListener listener;
    public final Map<String, MultipartForm.Part> parts;
    public final String contentType;
    public final String boundary;
    public final String charset;
    public final HttpURLConnection connection;

    public MultipartWriter(HttpURLConnection connection, String contentType, Map<String, MultipartForm.Part> parts, ProgressListener listener) {
        this.boundary = UUID.randomUUID().toString();
        this.connection = connection;
        this.charset = HttpUtils.getCharset(contentType);
        this.contentType = contentType;
        this.parts = parts;
        this.listener = listener;
    }

    public final void write() throws IOException {
        URLConnection urlConnection = this.connection;
        String charset = this.charset;
        String boundary = this.boundary;
        // Headers must be set before getOutputStream, because HttpURLConnection rejects request
        // properties once it is connected.
        urlConnection.setRequestProperty("Charset", charset);
        urlConnection.setRequestProperty("Content-Type", this.contentType + ";boundary=" + boundary);
        OutputStream outputStream = urlConnection.getOutputStream();
        Map<String, MultipartForm.Part> parts = this.parts;
        // A null map still produces a valid body made of just the closing boundary.
        if (parts != null) {
            for (Map.Entry entry : parts.entrySet()) {
                MultipartForm.Part part = (MultipartForm.Part)entry.getValue();
                StringBuilder stringBuilder = new StringBuilder("--");
                stringBuilder.append(boundary).append("\r\n");
                stringBuilder.append("Content-Disposition: form-data; name=\"" + (String)entry.getKey() + "\"");
                // The filename attribute is added only when the part has one.
                if (part.fileName != null) {
                    stringBuilder.append("; filename=\"" + part.fileName + "\"");
                }
                stringBuilder.append("\r\n");
                String partContentType = part.contentType;
                stringBuilder.append("Content-Type: " + partContentType + "\r\n").append("\r\n");
                // Part headers are encoded in the request charset, while string values below use
                // the charset named in the part's own content type.
                outputStream.write(stringBuilder.toString().getBytes(charset));
                String partCharset = HttpUtils.getCharset(partContentType);
                String key = (String)entry.getKey();
                Object value = part.value;
                File file = null;
                byte[] bytes = null;
                int written = 0;
                int total = 0;
                if (value instanceof File) {
                    file = (File)value;
                    total = (int)file.length();
                } else if (value instanceof byte[]) {
                    bytes = (byte[])value;
                    total = bytes.length;
                } else if (value != null) {
                    bytes = value.toString().getBytes(partCharset);
                    total = bytes.length;
                }
                ProgressListener progressListener = this.listener;
                if (file != null) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                    try {
                    byte[] buffer = new byte[1024];
                    written = 0;
                    int read;
                    while ((read = bufferedInputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, read);
                        written += read;
                        if (progressListener == null) continue;
                        // Progress is reported after every buffer written, with written counting
                        // from 0 within this part only.
                        progressListener.onProgress(written, total, key);
                    }
                    } finally {
                        fileInputStream.close();
                        bufferedInputStream.close();
                    }
                }
                if (bytes != null) {
                    int length = bytes.length;
                    int count;
                    for (int i = 0; i < length; i += count) {
                        // Strings and arrays go out in 1024-byte slices: 2500 bytes are written as
                        // 1024, 1024 and 452, reporting 1024, 2048 and 2500 of 2500.
                        count = Math.min(1024, length - i);
                        outputStream.write(bytes, i, count);
                        written += count;
                        if (progressListener == null) continue;
                        progressListener.onProgress(written, total, key);
                    }
                }
                outputStream.write("\r\n".getBytes(charset));
            }
        }
        // The closing boundary ends with two extra dashes, which marks the end of the multipart
        // body.
        outputStream.write(("--" + boundary + "--\r\n").getBytes());
        outputStream.flush();
    }
}
