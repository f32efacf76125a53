/*
 * Abstract callback delivering two strings on success; it has no failure method.
 */
package device.callback;

public abstract class StringPairCallback {
    public abstract void onSuccess(String first, String second);
}
