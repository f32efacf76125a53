package country;

import account.api.CountryLoaderLauncher;
import account.network.AccountApiCallback;
import base.BaseActivity;

/** Loads the country list (cached or built in) off the main thread; see CountryLoaderLauncher. */
public final class CountryLoader {
    public static void load(BaseActivity activity, AccountApiCallback<?> callback) {
        CountryLoaderLauncher.startCountryLoad(activity, callback);
    }
}
