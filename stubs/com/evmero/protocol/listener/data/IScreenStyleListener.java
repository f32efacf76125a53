// Stand-in for com.evmero.protocol.listener.data.IScreenStyleListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IScreenStyleListener {
    void onScreenStyleDataChange(com.evmero.protocol.model.datas.ScreenStyleData data);
}
