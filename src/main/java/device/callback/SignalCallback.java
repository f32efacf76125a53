/*
 * Abstract callback with a single no-argument signal method and no failure path.
 */
package device.callback;

public abstract class SignalCallback {
    public abstract void onSignal();
}
