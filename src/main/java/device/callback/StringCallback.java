/*
 * Abstract callback delivering one String on success, or an inherited error code.
 */
package device.callback;

public abstract class StringCallback extends BaseCallback {
    public abstract void onSuccess(String value);
}
