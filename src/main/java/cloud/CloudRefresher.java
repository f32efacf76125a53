package cloud;

import java.util.HashMap;
import java.util.Locale;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import base.BaseActivity;

/** Asks the account server for its cloud config (see CloudConfigRes). */
public final class CloudRefresher {
    public static void refresh(BaseActivity activity, AccountApiCallback<?> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("language", Locale.getDefault().toLanguageTag());
        NetworkProxy.getAsync(activity, ApiPaths.resolve("/sdk/config/cloud-config"), params, callback);
    }
}
