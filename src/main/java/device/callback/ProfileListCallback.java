/*
 * Abstract callback delivering a list of QuickReply models, or an error code.
 */
package device.callback;

import device.model.QuickReply;

import java.util.List;

public abstract class ProfileListCallback extends BaseCallback {
    public abstract void onSuccess(List<QuickReply> list);
}
