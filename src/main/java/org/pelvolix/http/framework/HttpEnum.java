package org.pelvolix.http.framework;

/** The HTTP framework's request methods. */
public final class HttpEnum {
    private HttpEnum() {
    }

    public enum RequestMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    /** The engine the client runs on; OkHttp is the one this build has. */
    public enum XX_Http {
        OK_HTTP
    }
}
