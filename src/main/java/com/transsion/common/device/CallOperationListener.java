/*
 * Logs every call-operation code from the watch. Only code 2 does anything: it asks
 * MediaControlUtil to perform media action 7 with the application context.
 */
package com.transsion.common.device;

import com.transsion.common.utils.MediaControlUtil;
import com.transsion.wearablelinksdk.listener.OnCallOperationListener;

public final class CallOperationListener implements OnCallOperationListener {
    public final BaseWearableDevice device;

    public CallOperationListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onCallOperation(int operation) {
        this.device.log("onCallOperation " + operation);
        if (operation == 2) {
            MediaControlUtil.INSTANCE.performMediaAction(BaseDevice.getApplication(), 7);
        }
    }
}
