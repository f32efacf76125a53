// Stand-in for com.evmero.protocol.listener.data.IFindDeviceDatalistener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IFindDeviceDatalistener extends com.evmero.protocol.listener.base.IListener {
    void onFindDeviceDataChange(com.evmero.protocol.model.datas.FindDeviceData data);
}
