/*
 * Carries the watch's current language as a single byte holding its WizLanguage value, both when
 * building the payload and when decoding received data.
 */
package com.lormeza.syncservice.sdk.beans.deviceinfo;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizLanguage;

public class LanguageSettingBean extends HeadBean {

    WizLanguage mCurrentLang;
    int version = 1;
    int length = 1;

    public LanguageSettingBean() {
        super();
    }

    public LanguageSettingBean(byte[] dataList) {
        super(dataList);
    }

    @Override
    public byte[] getPayLoad() {
        // length is 1, so the payload is exactly one byte.
        byte[] payLoad = new byte[length];
        // With no language set, the payload falls back to LANG_EN_GB instead of failing on a null.
        if(mCurrentLang == null){
            payLoad[0] = (byte) WizLanguage.LANG_EN_GB.getValue();
        }else{
            payLoad[0] = (byte) mCurrentLang.getValue();
        }
        return payLoad;
    }

    @Override
    public void fromList(byte[] dataList) {
        WizLanguage wizLanguage = WizLanguage.fromValue(dataList[0] & 0xff);
        // A byte with no matching WizLanguage also decodes as LANG_EN_GB, so the field is never
        // null after fromList.
        if (wizLanguage == null) {
            mCurrentLang = WizLanguage.LANG_EN_GB;
        }else{
            mCurrentLang = wizLanguage;
        }
    }

    public WizLanguage getCurrentLanguage() {
        return mCurrentLang;
    }

    public void setCurrentLang(WizLanguage currentLang) {
        this.mCurrentLang = currentLang;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "LanguageSettingBean{" +
                "mCurrentLang=" + mCurrentLang +
                '}';
    }
}
