/*
 * Abstract callback that reports only success or failure, with no payload.
 */
package ble.callback2;

public abstract class StateCallback extends CallbackBase {
    public abstract void onFailure();
    public abstract void onSuccess();
}
