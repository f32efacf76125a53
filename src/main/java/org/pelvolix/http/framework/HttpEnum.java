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
}
