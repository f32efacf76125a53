/*
 * Logs at info level the error message of each pushAnimWidgets API response and ignores its code
 * and data.
 */
package com.transsion.common.oxygenbus;

import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.invoke.api.ApiCallback;
import com.transsion.common.utils.LogUtil;

public final class PushAnimWidgetsCallback implements ApiCallback {
    @Override
    public final void response(ApiResponse it) {
        LogUtil.INSTANCE.logInfo("pushAnimWidgets " + it.errorMsg);
    }
}
