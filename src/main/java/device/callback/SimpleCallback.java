/*
 * Abstract callback with a single no-argument done method and no failure path.
 */
package device.callback;

public abstract class SimpleCallback {
    public abstract void onDone();
}
