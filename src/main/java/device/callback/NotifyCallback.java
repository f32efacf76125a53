/*
 * Abstract callback with one no-argument notify method and no failure path.
 */
package device.callback;

public abstract class NotifyCallback {
    public abstract void onNotify();
}
