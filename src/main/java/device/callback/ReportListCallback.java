/*
 * Abstract callback delivering a list of Sport models, or an error code.
 */
package device.callback;

import device.model.Sport;

import java.util.List;

public abstract class ReportListCallback extends BaseCallback {
    public abstract void onSuccess(List<Sport> list);
}
