/*
 * Logs the reply of a delete-goal-widget API call at debug level, joining its error message,
 * result code and result data into one line.
 */
package com.transsion.common.oxygenbus;

import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.invoke.TypeValuePair;
import com.transsion.apiinvoke.invoke.api.ApiCallback;
import com.transsion.common.utils.LogUtil;

public final class DeleteGoalWidgetCallback implements ApiCallback {
    @Override
    public final void response(ApiResponse it) {
        String msg = it.errorMsg;
        int code = it.resultCode;
        TypeValuePair data = it.getResultData();
        // String concatenation prints a null message or null data as the text null instead of
        // failing.
        LogUtil.INSTANCE.logDebug("OxygenBusChannel#deleteAchieveGoalWidget() response: " + msg + ", " + code + ", " + data);
    }
}
