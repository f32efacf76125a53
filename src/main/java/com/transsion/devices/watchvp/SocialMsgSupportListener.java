/*
 * Records the two social message support replies from the watch as bits in
 * WatchVpConnection.checkProgress. After each reply it asks WatchVpConnection to check whether
 * authentication has finished, passing along the callback given at construction.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.ISocialMsgDataListener;
import com.evmero.protocol.model.datas.FunctionSocailMsgData;

public final class SocialMsgSupportListener implements ISocialMsgDataListener {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> resultCallback;

    public SocialMsgSupportListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.resultCallback = function0;
    }

    @Override
    public void onSocialMsgSupportDataChange(@w70.r_2 FunctionSocailMsgData functionSocailMsgData) {
        LogUtil.INSTANCE.logDebug("WatchVpConnection, FunctionSocialMsgData: " + functionSocailMsgData);
        // 4 flags the first reply and 8 the second. OR keeps earlier bits, so arrival order
        // doesn't matter and a repeated reply changes nothing; for example, 4 then 8 leaves 12.
        WatchVpConnection.checkProgress = (WatchVpConnection.checkProgress | 4);
        WatchVpConnection.instance.checkAuthFinished(this.resultCallback);
    }

    @Override
    public void onSocialMsgSupportDataChange2(@w70.r_2 FunctionSocailMsgData functionSocailMsgData) {
        LogUtil.INSTANCE.logDebug("WatchVpConnection, FunctionSocialMsgData2: " + functionSocailMsgData);
        WatchVpConnection.checkProgress = (WatchVpConnection.checkProgress | 8);
        WatchVpConnection.instance.checkAuthFinished(this.resultCallback);
    }
}
