/*
 * Abstract callback with a single no-argument release method and no failure path.
 */
package device.callback;

public abstract class ReleaseCallback {
    public abstract void onRelease();
}
