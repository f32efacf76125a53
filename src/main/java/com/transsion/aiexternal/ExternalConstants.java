/*
 * Holds the string constants used to reach a voice assistant package: a content URI, an action,
 * and service class names. It also holds the key and value strings for wakeup type and external
 * content or version, plus a whitelist of package names.
 */
package com.transsion.aiexternal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ExternalConstants {

    /**
     * A single shared instance in the style of a Kotlin object; the private constructor stops
     * others being made.
     */
    public static final ExternalConstants INSTANCE = new ExternalConstants();

    public static final String AI_VOICE_URL = "content://com.transsion.aivoiceassistant.external.VoiceProvider/show_voice_info";

    public static final String AI_VOICE_PACKAGE = "com.transsion.aivoiceassistant";

    public static final String AI_VOICE_ACTION = "com.transsion.aivoiceassistant.action.AWAKE";

    public static final String AI_VOICE_SERVICE = "com.transsion.aivoiceassistant.external.VoiceService";

    /**
     * Same package string as AI_VOICE_PACKAGE; only the service class differs.
     */
    public static final String AI_SPORT_HEATH_PACKAGE = "com.transsion.aivoiceassistant";

    public static final String AI_SPORT_HEATH_SERVICE = "com.transsion.aivoiceassistant.external.AIVA2SportHeathServiceConnection";

    public static final String WAKEUP_TYPE_KEY = "wakeup_type";

    public static final String WAKEUP_APP_CONTENT_KEY = "external_content";

    public static final String WAKEUP_APP_VERSION_KEY = "external_version";

    public static final String WAKEUP_BY_CONTACT = "wakeup_by_contact";

    public static final String WAKEUP_BY_CLOCK = "wakeup_by_clock";

    public static final String WAKEUP_BY_TEST = "wakeup_by_test";

    /**
     * The list is built with Kotlin's arrayListOf. The getter hands out this same mutable list, so
     * a change made by any caller is seen by all.
     */
    private static final ArrayList<String> whiteListPackageNames = CollectionsKt.arrayListOf(new String[]{"com.transsion.deskclock", "com.sh.smart.caller", "com.transsion.drivemodelapplication"});

    private ExternalConstants() {
    }

    public final ArrayList<String> getWhiteListPackageNames() {
        return whiteListPackageNames;
    }
}
