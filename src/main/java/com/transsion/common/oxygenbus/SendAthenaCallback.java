/*
 * Logs at debug level the error message of each sendAthena API response. The result code and data
 * are not read.
 */
package com.transsion.common.oxygenbus;

import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.invoke.api.ApiCallback;
import com.transsion.common.utils.LogUtil;

public final class SendAthenaCallback implements ApiCallback {
    @Override
    public final void response(ApiResponse it) {
        LogUtil.INSTANCE.logDebug("OxygenBusChannel#sendAthena() response: " + it.errorMsg);
    }
}
