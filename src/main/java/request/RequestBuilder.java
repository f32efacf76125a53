package request;

/**
 * A request path made ready to send; written from its one caller (StringLogHelper.createRequest).
 */
public final class RequestBuilder {
    public final String path;

    public RequestBuilder(String path) {
        this.path = path;
    }

    public RequestBuilder prepare() {
        return this;
    }
}
