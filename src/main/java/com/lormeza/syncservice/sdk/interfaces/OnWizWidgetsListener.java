/*
 * Callbacks for the device widget list: the list as a WidgetInfoBean and a write result.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.widgets.WidgetInfoBean;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public interface OnWizWidgetsListener {

    /**
     * Return device's widget list.
     */
    void onWidgetListReceived(WidgetInfoBean widgetInfoBean);

    /**
     * Reports only a WizCommonResultCode and does not pass the updated list back.
     */
    void onSetWidgetListResult(WizCommonResultCode setResult);
}
