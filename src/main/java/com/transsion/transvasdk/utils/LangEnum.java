package com.transsion.transvasdk.utils;

/**
 * Languages of the SDK; the ordinal is the language code Utils.getLanguage reports.
 */
public enum LangEnum {
    LANG_NONE, LANG_ENGLISH, LANG_HAUSA, LANG_PIDGIN, LANG_FRENCH, LANG_INDIA
}
