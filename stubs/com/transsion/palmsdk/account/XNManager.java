// Stand-in for com.transsion.palmsdk.account.XNManager of the Palm ID sign-in SDK (an outside
// sign-in service, not available here): the signed-in account store. Nobody is signed in and no
// delegate (the account app's side) is attached.
package com.transsion.palmsdk.account;

import android.content.Context;

public class XNManager {
    /** The account app's side of the SDK: g signs it out, i answers a silent authorisation request. */
    public interface a_2 {
        void g(Context context, String a, String b);

        void i(Context context, String authRequestId);
    }

    /** Holder of the shared instance. */
    public static final class b_2 {
        public static final XNManager a = new XNManager();
    }

    public a_2 a;

    /** The account app's side as the SDK client names it: its token, its set-up and its sign-out. */
    public interface Delegate {
        String getToken(Context context);

        void prepare(Context context, int serverMode, String appId);

        void logout(Context context);
    }

    /** The shared instance, under the name the client uses. */
    public static final class XNManagerHolder {
        public static final XNManager INSTANCE = b_2.a;
    }

    /** None is attached here. */
    public Delegate delegate;

    public boolean isLoggedIn(Context context) {
        return b(context);
    }

    /** The signed-in account's profile JSON: none. */
    public String getProfileJson(Context context) {
        return null;
    }

    /** Whether an account is signed in. */
    public boolean b(Context context) {
        return false;
    }
}
