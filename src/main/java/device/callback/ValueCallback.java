/*
 * Generic callback delivering one value of type T, or an inherited error code.
 */
package device.callback;

public abstract class ValueCallback<T> extends BaseCallback {
    public abstract void onSuccess(T value);
}
