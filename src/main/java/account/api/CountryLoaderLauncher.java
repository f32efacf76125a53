/*
 * Starts country-list loading on a new, unpooled thread by running BackgroundTask type 0, so the
 * callback is invoked off the calling thread.
 */
package account.api;

import account.network.AccountApiCallback;

import loader.Loader;

import base.BaseActivity;

public final class CountryLoaderLauncher implements Loader {
    public static void startCountryLoad(BaseActivity context, AccountApiCallback action) {
        new Thread(new BackgroundTask(0, context, action)).start();
    }
}
