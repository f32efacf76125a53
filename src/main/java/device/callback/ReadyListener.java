/*
 * Abstract listener with a single no-argument ready method and no failure path.
 */
package device.callback;

public abstract class ReadyListener {
    public abstract void onReady();
}
