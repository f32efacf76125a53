// Stand-in for com.evmero.protocol.listener.data.IUIBaseInfoFormCustomListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IUIBaseInfoFormCustomListener {
    void onBaseUiInfoFormCustom(com.evmero.protocol.model.datas.UIDataCustom uiData);
}
