/*
 * Abstract callback delivering an IntTriple result, or an inherited error code on failure.
 */
package device.callback;

import device.model.IntTriple;

public abstract class ObjectCallback extends BaseCallback {
    public abstract void onResult(IntTriple intTriple);
}
