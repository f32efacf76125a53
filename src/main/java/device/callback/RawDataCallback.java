/*
 * Abstract callback delivering a raw byte array, or an inherited error code on failure.
 */
package device.callback;

public abstract class RawDataCallback extends BaseCallback {
    public abstract void onData(byte[] data);
}
