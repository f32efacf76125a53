// Stand-in for com.transsion.palmsdk.auth.AuthIntentTask of the Palm ID sign-in SDK (an outside
// sign-in service, not available here): sends an authorisation intent to the screen that takes it;
// false when none does. The answer that the SDK would deliver to the callback is not rebuilt.
package com.transsion.palmsdk.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.transsion.palmsdk.PalmID;

public final class AuthIntentTask {
    public final Context context;
    public final Intent intent;
    public final Bundle extras;
    public final PalmID.AuthCallback callback;
    public final boolean mainProcess;

    public AuthIntentTask(Context context, Intent intent, Bundle extras, PalmID.AuthCallback callback, boolean mainProcess) {
        this.context = context;
        this.intent = intent;
        this.extras = extras;
        this.callback = callback;
        this.mainProcess = mainProcess;
    }

    public boolean start() {
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        Intent start = new Intent(intent).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(start);
        return true;
    }
}
