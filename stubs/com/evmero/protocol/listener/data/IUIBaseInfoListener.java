// Stand-in for com.evmero.protocol.listener.data.IUIBaseInfoListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IUIBaseInfoListener extends com.evmero.protocol.listener.base.IListener {
    void onBaseUiInfo(com.evmero.protocol.model.datas.UIDataG15Img p0);
    void onBaseUiInfo(com.evmero.protocol.model.datas.UIDataServer p0);
    void onBaseUiInfo(com.evmero.protocol.model.datas.UIDataCustom p0);
    void onBaseUiInfo(com.evmero.protocol.model.datas.UIDataAGPS p0);
}
