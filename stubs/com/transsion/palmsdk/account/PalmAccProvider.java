// Stand-in for com.transsion.palmsdk.account.PalmAccProvider of the Palm ID sign-in SDK (an outside
// sign-in service, not available here): the provider through which other processes read the
// signed-in state, token and profile. Nobody is signed in, so every value is null.
package com.transsion.palmsdk.account;

import android.content.Context;

public final class PalmAccProvider {
    private PalmAccProvider() {
    }

    public static String getValue(Context context, String key) {
        return null;
    }
}
