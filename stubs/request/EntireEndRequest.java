package request;

/**
 * Stand-in for the watch push SDK's entire end command (opType 8).
 */
public final class EntireEndRequest extends FileRequest {
    public EntireEndRequest() {
        super(8);
    }
}
