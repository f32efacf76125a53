/*
 * Caches the latest night wrist-turn setting reported by the watch in
 * WatchVpConnection.nightTurnWristData and logs it.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.INightTurnWristeDataListener;
import com.evmero.protocol.model.datas.NightTurnWristeData;

public final class NightTurnWristListener implements INightTurnWristeDataListener
{
    /**
     * 夜间翻腕开关的监听
     *
     * @param nightTurnWristeData 夜间翻腕数据
     */
    @Override
    public final void onNightTurnWristeDataChange(NightTurnWristeData nightTurnWristeData)
    {
        // Overwritten on each report, so readers of the static field see only the most recent
        // value.
        WatchVpConnection.nightTurnWristData = nightTurnWristeData;
        LogUtil.INSTANCE.logDebug("WatchVpConnection#sendQuickView, mNightTurnWristData: " + nightTurnWristeData);
    }
}
