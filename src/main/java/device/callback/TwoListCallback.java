/*
 * Abstract callback delivering two raw, untyped ArrayLists as its result, or an error code.
 */
package device.callback;

import java.util.ArrayList;

public abstract class TwoListCallback extends BaseCallback {
    public abstract void onResult(ArrayList first, ArrayList second);
}
