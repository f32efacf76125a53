// Stand-in for com.evmero.protocol.listener.data.IDeviceFuctionDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IDeviceFuctionDataListener {
    void onFunctionSupportDataChange(com.evmero.protocol.model.datas.FunctionDeviceSupportData supportData);
}
