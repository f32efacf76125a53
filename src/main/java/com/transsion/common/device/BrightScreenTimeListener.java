/*
 * Logs each bright-screen time the watch reports and stores it in displayTime, replacing the
 * earlier value.
 */
package com.transsion.common.device;

import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener;

public final class BrightScreenTimeListener implements OnBrightScreenTimeListener {
    public final BaseWearableDevice device;

    public BrightScreenTimeListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onBrightScreenTime(int time) {
        this.device.log("onBrightScreenTime=" + time);
        this.device.displayTime = time;
    }
}
