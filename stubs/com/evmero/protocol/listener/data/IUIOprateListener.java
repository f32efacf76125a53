// Stand-in for com.evmero.protocol.listener.data.IUIOprateListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IUIOprateListener extends com.evmero.protocol.listener.base.IListener {
    void onUIOprateCallckback(com.evmero.protocol.model.datas.UiData p0);
}
