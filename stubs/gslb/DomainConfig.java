// Stand-in for the GSLB SDK's domain configuration (gslb.DomainConfig, a vendor library not
// served): there is no GSLB server on this host, so initialisation reports failure and every
// domain resolves to itself.
package gslb;

import android.content.Context;

import java.util.HashMap;

public final class DomainConfig {
    public interface InitCallback {
        void onInitFail();

        void onInitSuccess(HashMap<? extends Object, ? extends Object> map);
    }

    private DomainConfig() {
    }

    public static void initialize(Context context, String[] domains, InitCallback callback) {
        if (callback != null) {
            callback.onInitFail();
        }
    }

    public static void init(Context context, String[] domains, InitCallback callback) {
        initialize(context, domains, callback);
    }

    public static String getDomain(String domain, boolean useCache) {
        return domain;
    }
}
