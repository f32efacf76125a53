/*
 * Discards custom setting data the watch reports, so WatchVpConnection.cachedCustomSettingData is
 * not filled through this listener.
 */
package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.data.ICustomSettingDataListener;
import com.evmero.protocol.model.settings.CustomSettingData;

public final class NoOpCustomSettingListener implements ICustomSettingDataListener {
    @Override
    public final void OnSettingDataChange(CustomSettingData data) {
        // Keep listener interface satisfied without extra processing.
    }
}
