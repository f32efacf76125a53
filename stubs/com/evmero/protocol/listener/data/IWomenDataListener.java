// Stand-in for com.evmero.protocol.listener.data.IWomenDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IWomenDataListener extends com.evmero.protocol.listener.base.IListener {
    void onWomenDataChange(com.evmero.protocol.model.datas.WomenData p0);
}
