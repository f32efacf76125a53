/*
 * Logs the status of a personal info sync, tagged with a label the caller chooses so separate sync
 * calls can be told apart in the logs. It changes no state.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IPersonInfoDataListener;
import com.evmero.protocol.model.enums.EOprateStauts;

public final class PersonInfoSyncListener implements IPersonInfoDataListener {

    public final String syncTag;
    public PersonInfoSyncListener(String syncTag) {
        this.syncTag = syncTag;
    }

    @Override
    public final void OnPersoninfoDataChange(EOprateStauts status) {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#syncPersonInfo#" + this.syncTag + ", status: " + status);
    }
}
