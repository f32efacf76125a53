/*
 * Abstract callback that reports only whether an action succeeded or failed.
 */
package ble.callback2;

public abstract class ActionCallback extends CallbackBase {
    public abstract void onFailure();
    public abstract void onSuccess();
}
