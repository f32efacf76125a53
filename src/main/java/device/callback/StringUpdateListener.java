/*
 * Abstract listener receiving a single String on each update, with no failure path.
 */
package device.callback;

public abstract class StringUpdateListener {
    public abstract void onUpdate(String value);
}
