/*
 * Abstract listener receiving a single long value on each update, with no failure path.
 */
package device.callback;

public abstract class LongUpdateListener {
    public abstract void onUpdate(long value);
}
