/*
 * Abstract callback delivering one boolean on success, or an inherited failure error code.
 */
package device.callback;

public abstract class BooleanCallback extends BaseCallback {
    public abstract void onSuccess(boolean value);
}
