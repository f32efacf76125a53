package com.transsion.palmsdk;

import android.content.Context;

/** The client's start in the main process: tells the login-state listeners the state it finds. */
public final class InitTask implements Runnable {
    public final PalmSdkClient client;
    public final Context context;

    public InitTask(PalmSdkClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void run() {
        client.notifyLoginStateChanged(client.isLoggedIn());
    }
}
