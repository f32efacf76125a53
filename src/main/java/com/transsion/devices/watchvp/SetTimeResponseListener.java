/*
 * Logs the state code the watch returns after its time is set; the code is not acted on.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.api.IntLogHelper;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IResponseListener;

public final class SetTimeResponseListener implements IResponseListener
{
    @Override
    public final void response(int state)
    {
        IntLogHelper.logDebug("WatchVpConnection#settingTime response :\n", state, LogUtil.INSTANCE);
    }
}
