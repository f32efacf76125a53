package app.provider2;

import app.wiz.log.SleepDataStore;

import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.widgets.WidgetInfoBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizWidgetsListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

/**
 * 组件管理模块: only registers as the widgets listener; its callbacks log what the watch reports.
 */
public final class WatchProvider implements OnWizWidgetsListener {

    public WatchProvider(WizManager wizManager) {
        wizManager.setWidgetsListener(this);
    }

    @Override
    public void onWidgetListReceived(WidgetInfoBean widgetInfoBean) {
        SleepDataStore.logDebug("ProviderWidgets", " onWidgetListReceived widgetInfoBean:" + widgetInfoBean);
    }

    @Override
    public void onSetWidgetListResult(WizCommonResultCode setResult) {
        CommonResultLogger.logResult(" onSetWidgetListResult result:", setResult, "ProviderWidgets");
    }
}
