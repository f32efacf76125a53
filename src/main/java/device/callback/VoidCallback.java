/*
 * Abstract callback with a single no-argument completion method and no failure path.
 */
package device.callback;

public abstract class VoidCallback {
    public abstract void onComplete();
}
