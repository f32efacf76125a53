// Stand-in for Google Play services' advertising-id client (not served): this host has no Play
// services, so the advertising id is empty.
package app.adid;

import android.content.Context;

public final class AdvertisingIdClient {
    public static final class Info {
        public final String id;

        Info(String id) {
            this.id = id;
        }
    }

    private AdvertisingIdClient() {
    }

    public static Info getInfo(Context context) {
        return new Info("");
    }
}
