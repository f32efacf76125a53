package bleresponse;

/**
 * Result of an MTU request: code 0 is success, data is the agreed MTU.
 */
public interface MtuCallback {
    void onResponse(int code, Object data);
}
