// Stand-in for com.evmero.protocol.listener.data.IPwdDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IPwdDataListener {
    void onPwdDataChange(com.evmero.protocol.model.datas.PwdData pwdData);
}
