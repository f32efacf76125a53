/*
 * Abstract base whose single method receives an integer error code when an operation fails; many
 * callbacks here extend it.
 */
package device.callback;

public abstract class BaseCallback {
    public abstract void onFail(int errorCode);
}
