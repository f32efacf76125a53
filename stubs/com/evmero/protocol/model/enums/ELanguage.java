// Stand-in for com.evmero.protocol.model.enums.ELanguage of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.enums;

public enum ELanguage {
    ARABIC, BRAZIL_PORTUGAL, CHINA, CHINA_TRADITIONAL, CROATIAN, CZECH, DANISH, DEUTSCH, DUTCH, ENGLISH, FINNISH, FRENCH, GREEK, HEBREW, HINDI, HUNGARY, INDONESIAN, ITALIA, JAPAN, KOREA, LITHUANIAN, MALAY, PERSIAN, POLISH, PORTUGUESA, ROMANIAN, RUSSIA, SLOVAK, SPANISH, SWEDISH, THAI, TURKISH, UKRAINE, UNKONW, VIETNAM;
}
