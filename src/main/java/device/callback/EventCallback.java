/*
 * Abstract callback with a single no-argument event method and no failure path.
 */
package device.callback;

public abstract class EventCallback {
    public abstract void onEvent();
}
