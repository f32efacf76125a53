/*
 * Abstract callback delivering an IntQuad result, or an inherited integer error code on failure.
 */
package device.callback;

import device.model.IntQuad;

public abstract class DetailCallback extends BaseCallback {
    public abstract void onResult(IntQuad intQuad);
}
