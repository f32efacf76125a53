/*
 * Abstract callback with a single no-argument wake method and no failure path.
 */
package device.callback;

public abstract class WakeCallback {
    public abstract void onWake();
}
