package com.transsion.palmsdk;

import android.os.Bundle;

/** Starts a login off the main thread: the authorisation intent to the account screens. */
public final class LoginTask implements Runnable {
    public final PalmSdkClient client;
    public final PalmID.AuthCallback callback;
    public final Bundle bundle;

    public LoginTask(PalmSdkClient client, PalmID.AuthCallback callback, Bundle bundle) {
        this.client = client;
        this.callback = callback;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        PalmSdkClient.startAuthIntent(client, callback);
    }
}
