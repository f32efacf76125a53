/*
 * Abstract listener receiving an int plus two boolean flags on each update.
 */
package device.callback;

public abstract class StatusUpdateListener {
    public abstract void onUpdate(int value, boolean firstFlag, boolean secondFlag);
}
