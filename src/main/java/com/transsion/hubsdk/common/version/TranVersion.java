package com.transsion.hubsdk.common.version;

/**
 * Versions of the OS's Thub core. A wrapper takes the Thub service when the OS integrates the core
 * at the version an API needs, and the AOSP one otherwise.
 */
public final class TranVersion {
    /**
     * Version of the Thub core that the OS integrates; 0 where the OS has none, as on this host.
     */
    private static int sThubCoreVersion = 0;

    private TranVersion() {
    }

    public static boolean isIntegratedThubCore(String version) {
        return sThubCoreVersion > 0 && sThubCoreVersion >= Integer.parseInt(version);
    }

    public static final class Core {
        public static final String VERSION_33111 = "33111";
        public static final String VERSION_33121 = "33121";
        public static final String VERSION_33131 = "33131";
        public static final String VERSION_33141 = "33141";
        public static final String VERSION_33151 = "33151";
        public static final String VERSION_33161 = "33161";
        public static final String VERSION_33171 = "33171";
        public static final String VERSION_33181 = "33181";
        public static final String VERSION_33182 = "33182";
        public static final String VERSION_33201 = "33201";
        public static final String VERSION_33211 = "33211";
        public static final String VERSION_33231 = "33231";
        public static final String VERSION_33241 = "33241";
        public static final String VERSION_33261 = "33261";
        public static final String VERSION_33271 = "33271";

        private Core() {
        }
    }
}
