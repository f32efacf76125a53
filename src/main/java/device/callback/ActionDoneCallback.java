/*
 * Abstract callback reporting success without a value, or failure via the inherited error code.
 */
package device.callback;

public abstract class ActionDoneCallback extends BaseCallback {
    public abstract void onSuccess();
}
