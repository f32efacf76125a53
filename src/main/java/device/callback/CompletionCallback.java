/*
 * Abstract callback with one no-argument completion method and no failure path.
 */
package device.callback;

public abstract class CompletionCallback {
    public abstract void onComplete();
}
