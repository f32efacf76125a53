// Stand-in for com.evmero.protocol.model.datas.LanguageData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class LanguageData {
    private com.evmero.protocol.model.enums.ELanguage language;
    private com.evmero.protocol.model.enums.EOprateStauts stauts;

    public LanguageData() {
    }

    public com.evmero.protocol.model.enums.ELanguage getLanguage() {
        return language;
    }

    public void setLanguage(com.evmero.protocol.model.enums.ELanguage language) {
        this.language = language;
    }

    public com.evmero.protocol.model.enums.EOprateStauts getStauts() {
        return stauts;
    }

    public void setStauts(com.evmero.protocol.model.enums.EOprateStauts stauts) {
        this.stauts = stauts;
    }
}
