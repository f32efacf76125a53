/*
 * Abstract callback with a single success notification that takes no arguments.
 */
package ble.callback;

public abstract class SuccessCallback {
    public abstract void onSuccess();
}
