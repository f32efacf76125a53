/*
 * Abstract callback delivering one int on success, or an inherited error code.
 */
package device.callback;

public abstract class IntCallback extends BaseCallback {
    public abstract void onSuccess(int value);
}
