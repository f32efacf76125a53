package bleresponse;

/**
 * Result of a BLE connect request: code 0 is success, data is the request's result.
 */
public interface ConnectCallback {
    void onResponse(int code, Object data);
}
