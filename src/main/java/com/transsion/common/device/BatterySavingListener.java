/*
 * Turns the watch's bright-screen feature off while battery saving is on, and back on when it
 * ends. On entry, hasPendingSync records whether the feature was on, and the feature is switched
 * off only in that case. On exit, it is switched back on only if it had been on, and the saved
 * period from brightScreenEntity is sent again when present. Key 2 of operateStates follows the
 * switch state.
 */
package com.transsion.common.device;

import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity;
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean;
import com.transsion.wearablelinksdk.listener.OnBatterySavingListener;

public final class BatterySavingListener implements OnBatterySavingListener {
    public final BaseWearableDevice device;

    public BatterySavingListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onBatterSaving(boolean saving) {
        this.device.log("onBatterSaving=" + saving);
        if (saving) {
            // The exit branch reads this value, so a feature that was already off before saving
            // stays off afterwards.
            this.device.hasPendingSync = this.device.queryBrightScreenSwitch();
            this.device.log("onBatterSaving---Saving Mode, Original brightScreenSwitchState=" + this.device.hasPendingSync);
            if (this.device.hasPendingSync) {
                this.device.getDevice().sendBrightScreenSwitchState(false);
                this.device.operateStates.put(2, false);
            }
        } else {
            this.device.log("onBatterSaving---Exiting Saving Mode, Original brightScreenSwitchState=" + this.device.hasPendingSync);
            if (this.device.hasPendingSync) {
                this.device.getDevice().sendBrightScreenSwitchState(true);
                this.device.operateStates.put(2, true);
                DeviceQuickViewEntity brightScreenEntity = this.device.brightScreenEntity;
                if (brightScreenEntity != null) {
                    this.device.sendBrightScreenPeriod(new WatchBrightScreenPeriodBean(brightScreenEntity.getStartHour(), brightScreenEntity.getStartMinute(), brightScreenEntity.getEndHour(), brightScreenEntity.getEndMinute()));
                }
            }
        }
    }
}
