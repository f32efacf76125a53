/*
 * Abstract callback delivering a list of strings on success, or an error code.
 */
package device.callback;

import java.util.List;

public abstract class StringListCallback extends BaseCallback {
    public abstract void onSuccess(List<String> list);
}
