// Stand-in for com.evmero.protocol.listener.data.IPersonInfoDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IPersonInfoDataListener {
    void OnPersoninfoDataChange(com.evmero.protocol.model.enums.EOprateStauts status);
}
