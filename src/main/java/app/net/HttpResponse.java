/*
 * Holds the status, length, streams and exception of one HTTP response.
 */
package app.net;

import java.io.InputStream;

public final class HttpResponse {
    public InputStream inputStream;
    public InputStream errorStream;
    public int statusCode;
    public long contentLength;
    public Exception exception;
}
