// Stand-in for com.jieli.jl_bt_ota.interfaces.IUpgradeCallback of the JieLi OTA SDK (not available here): the
// upgrade engine's callbacks.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();

    void onNeedReconnect(String address, boolean isNewReconnectWay);

    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
