/*
 * Records the watch's timed temperature switch state in the connection's featureStates map.
 */
package com.transsion.devices.watchcrp;

import com.caltenex.ble.conn.callback.CRPTimingTempStateCallback;
import com.caltenex.ble.conn.type.CRPTimingTempState;
import com.transsion.common.utils.LogUtil;

public final class TimingTempStateListener implements CRPTimingTempStateCallback {
    public final CrpWatchConnection connection;

    public TimingTempStateListener(CrpWatchConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onTimingState(CRPTimingTempState it) {
        // Stores true only for ENABLE; any other state, including null, stores false under the
        // same key.
        connection.featureStates.put(32768, it == CRPTimingTempState.ENABLE);
        LogUtil.INSTANCE.logVerbose("queryTempTimingSwitch1, it = " + it);
    }
}
