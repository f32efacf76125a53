/*
 * Tracks the results of saving contacts on the watch. Failures are only logged. Each success
 * becomes an upload percentage, sent through the device manager for the connected MAC.
 */
package com.transsion.common.device;

import com.transsion.spi.devicemanager.bean.DeviceUploadContactProcessEntity;
import com.transsion.wearablelinksdk.listener.OnContactsListener;

public final class ContactsListener implements OnContactsListener {
    public final BaseWearableDevice device;

    public ContactsListener(BaseWearableDevice device) {
        this.device = device;
    }

    @Override
    public final void onSavedFail(int index) {
        this.device.log("contact onSavedFail=" + index);
    }

    @Override
    public final void onSavedSuccess(int index) {
        this.device.log("contact onSavedSuccess=" + index);
        String mac = this.device.connectedMac;
        if (mac != null) {
            // The index is zero-based, so index 4 of 10 contacts gives (5 / 10) * 100 = 50; the
            // int cast drops any fraction.
            DeviceUploadContactProcessEntity deviceUploadContactProcessEntity = new DeviceUploadContactProcessEntity(mac, (int) ((((float) (index + 1)) / ((float) this.device.watchContacts.size())) * ((float) 100)));
            this.device.deviceManager.sendContactUploadState(deviceUploadContactProcessEntity);
        }
    }
}
