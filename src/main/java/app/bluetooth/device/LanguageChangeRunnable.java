/*
 * Delivers a LanguageData to the owning LanguageSetter's language listener when run.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.LanguageData;

public final class LanguageChangeRunnable implements Runnable {
    public final LanguageSetter owner;
    public final LanguageData language;

    public LanguageChangeRunnable(LanguageSetter owner, LanguageData language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public final void run() {
        // The listener is looked up at run time with no null check, so a null languageListener
        // throws NullPointerException here.
        this.owner.languageListener.onLanguageDataChange(this.language);
    }
}
