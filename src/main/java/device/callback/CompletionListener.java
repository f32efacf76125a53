/*
 * Abstract listener with a single no-argument success method; it does not extend the failing base.
 */
package device.callback;

public abstract class CompletionListener {
    public abstract void onSuccess();
}
