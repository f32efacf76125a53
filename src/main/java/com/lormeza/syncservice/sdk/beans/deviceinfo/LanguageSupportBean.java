/*
 * Decodes a received bitmask of supported languages into a list of WizLanguage values, where bit b
 * of byte i stands for language value i * 8 + b. getPayLoad encodes nothing for sending.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizLanguage;

import java.util.ArrayList;
import java.util.List;

public class LanguageSupportBean extends HeadBean {

    List<WizLanguage> supportedLanguageList;
    int version = 1;
    int length = 5;

    public LanguageSupportBean() {
        super();

    }

    public LanguageSupportBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public void fromList(byte[] dataList) {
        if (supportedLanguageList == null) {
            supportedLanguageList = new ArrayList<>();
        }
        // Clearing makes each call replace the previous result instead of adding to it.
        supportedLanguageList.clear();

        for (int i = 0; i < dataList.length; ++i) {
            byte tempLanguageByte = dataList[i];
            for (int bitIdx = 0; bitIdx < 8; bitIdx++) {
                byte tempBye = tempLanguageByte;
                // For example, a byte 0x05 at index 1 has bits 0 and 2 set and yields values 8 and
                // 10, and values WizLanguage does not know are skipped. Shifting a negative byte
                // extends its sign, but only bits 0 to 7 are tested, so bit 7 still reads
                // correctly.
                if (((tempBye >> bitIdx) & 0x01) != 0) {
                    // 从每个字节中按bit拆分所支持的语言
                    WizLanguage wizLanguage = WizLanguage.fromValue(i * 8 + bitIdx);
                    if (wizLanguage != null) {
                        supportedLanguageList.add(wizLanguage);
                    }
                }
            }
        }
    }

    public List<WizLanguage> getLanguageSupport() {
        // Before any fromList call this returns a fresh empty list; afterwards it returns the
        // bean's own list, so changes a caller makes show up in the bean.
        return supportedLanguageList == null ? new ArrayList<>() : supportedLanguageList;
    }

    @Override
    public String toString() {
        if (supportedLanguageList == null) {
            return "LanguageSupportBean{" +
                    "supportedLanguageList=" + null +
                    '}';
        }
        StringBuilder builder = new StringBuilder();
        builder.append("LanguageSupportBean{");
        for (WizLanguage language: supportedLanguageList) {
            builder.append(language.name());
            builder.append(",");
        }
        builder.append("}");
        return builder.toString();
    }
}
