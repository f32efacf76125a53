/*
 * Keeps the module name "palmid" in one shared instance that the nested Holder creates.
 */
package palm.auth;

import java.util.HashMap;

public final class SdkConfig {

    public String moduleName = "palmid";

    public SdkConfig() {
        new HashMap<>();
    }

    public static final class Holder {
        public static final SdkConfig INSTANCE = new SdkConfig();
    }
}
