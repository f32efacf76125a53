// Stand-in for com.evmero.protocol.listener.data.ILanguageDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ILanguageDataListener {
    void onLanguageDataChange(com.evmero.protocol.model.datas.LanguageData data);
}
