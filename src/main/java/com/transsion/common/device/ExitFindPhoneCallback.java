/*
 * When FindPhoneUtil reports that the phone search has ended, this logs it and tells the watch to
 * leave find-phone mode.
 */
package com.transsion.common.device;

import com.transsion.common.utils.FindPhoneUtil;

public final class ExitFindPhoneCallback implements FindPhoneUtil.ExitFindPhoneListener {
    public final BaseWearableDevice device;

    public ExitFindPhoneCallback(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onFindPhone() {
        this.device.log("exitFindPhone");
        this.device.getDevice().sendWatchExitFindPhone();
    }
}
