/*
 * Handles the dial layout the watch reports. While no layout is cached in
 * WatchVpConnection.watchDialLayout, it rewrites the layout to a set style, sends it back to the
 * watch and caches it. On every call, cached or not, it then cancels the pending watchDialJob.
 */
package com.transsion.devices.watchvp;

import callback.CustomWatchUiListener;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IUIBaseInfoFormCustomListener;
import com.evmero.protocol.model.datas.UICustomSetData;
import com.evmero.protocol.model.datas.UIDataCustom;
import com.evmero.protocol.model.enums.EWatchUIElementPosition;
import com.evmero.protocol.model.enums.EWatchUIElementType;
import com.evmero.protocol.util.UiUpdateUtil;

import kotlinx.coroutines.Job;

/**
 *  表盘样式设置监听
 */
public final class DialLayoutListener implements IUIBaseInfoFormCustomListener
{
    @Override
    public final void onBaseUiInfoFormCustom(UIDataCustom uiData)
    {
        if (WatchVpConnection.watchDialLayout == null) {
            uiData.setDownTimeType(EWatchUIElementType.DATE_STYLE_2);
            uiData.setUpTimeType(EWatchUIElementType.NONE);

            // Time positions are moved into the centre column: CENTER_CENTER, LEFT_TOP and
            // RIGHT_TOP become CENTER_TOP, and LEFT_BOTTOM and RIGHT_BOTTOM become CENTER_BOTTOM;
            // other positions stay. The first check runs before the others, and its result,
            // CENTER_TOP, matches neither later check.
            if (uiData.getTimePosition() == EWatchUIElementPosition.CENTER_CENTER) {
                uiData.setTimePosition(EWatchUIElementPosition.CENTER_TOP);
            }
            if (uiData.getTimePosition() == EWatchUIElementPosition.LEFT_TOP || uiData.getTimePosition() == EWatchUIElementPosition.RIGHT_TOP) {
                uiData.setTimePosition(EWatchUIElementPosition.CENTER_TOP);
            }
            if (uiData.getTimePosition() == EWatchUIElementPosition.LEFT_BOTTOM || uiData.getTimePosition() == EWatchUIElementPosition.RIGHT_BOTTOM) {
                uiData.setTimePosition(EWatchUIElementPosition.CENTER_BOTTOM);
            }

            // Built after the rewrites, so the data sent carries the adjusted position and element
            // types.
            UICustomSetData data = new UICustomSetData(
                    uiData.getIsDefalutUI(),
                    uiData.getTimePosition(),
                    uiData.getUpTimeType(),
                    uiData.getDownTimeType(),
                    uiData.getColor888()
            );

            LogUtil.INSTANCE.logDebug("WatchVpConnection#sendWatchDialLayout");
            UiUpdateUtil.getInstance().setCustomWacthUi(data, new CustomWatchUiListener());
            // Cached only after sending, so later callbacks skip both the rewrite and the send.
            WatchVpConnection.watchDialLayout = uiData;
        }

        Job watchDialJob = WatchVpConnection.watchDialJob;
        if (watchDialJob != null) watchDialJob.cancel(null);
    }
}
