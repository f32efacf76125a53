/*
 * Logs the language data the watch reports after a language sync; it changes no state and does
 * nothing else with the data.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.ILanguageDataListener;
import com.evmero.protocol.model.datas.LanguageData;

public final class LanguageSyncListener implements ILanguageDataListener {
    @Override
    public final void onLanguageDataChange(LanguageData data) {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#syncLanguage, LanguageData: " + data);
    }
}
