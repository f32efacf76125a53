// Stand-in for com.evmero.protocol.listener.data.ISocialMsgDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ISocialMsgDataListener {
    void onSocialMsgSupportDataChange(com.evmero.protocol.model.datas.FunctionSocailMsgData functionSocailMsgData);
    void onSocialMsgSupportDataChange2(com.evmero.protocol.model.datas.FunctionSocailMsgData functionSocailMsgData);
}
