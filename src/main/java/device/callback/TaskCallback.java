/*
 * Abstract callback signalling success with no value, or failure with an error code.
 */
package device.callback;

public abstract class TaskCallback extends BaseCallback {
    public abstract void onSuccess();
}
