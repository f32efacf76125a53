/*
 * Abstract callback with a single no-argument action method and no failure path.
 */
package device.callback;

public abstract class TriggerCallback {
    public abstract void onAction();
}
