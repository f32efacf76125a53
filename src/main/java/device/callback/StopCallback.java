/*
 * Abstract callback with a single no-argument stop method and no failure path.
 */
package device.callback;

public abstract class StopCallback {
    public abstract void onStop();
}
