/*
 * Abstract listener with separate no-argument methods for start and for stop events.
 */
package device.callback;

public abstract class StartStopListener {
    public abstract void onStart();

    public abstract void onStop();
}
