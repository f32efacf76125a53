/*
 * Abstract callback delivering an int and two boolean flags, or an error code.
 */
package device.callback;

public abstract class ThreeValueCallback extends BaseCallback {
    public abstract void onSuccess(int value, boolean firstFlag, boolean secondFlag);
}
