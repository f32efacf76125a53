// Stand-in for the Palm ID sign-in SDK's token refresher (an outside sign-in service, not available
// here): nobody is signed in to the SDK, so a refresh fails (40103) on another thread, as with no
// server.
package session;

import android.content.Context;

import com.transsion.palmsdk.PalmID;

public final class TokenRefresher {
    private static TokenRefresher instance;
    public final Context context;

    private TokenRefresher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TokenRefresher getInstance(Context context) {
        if (instance == null) {
            instance = new TokenRefresher(context);
        }
        return instance;
    }

    public void refresh(PalmID.ApiCallback2<String> callback, boolean silent) {
        if (callback != null) {
            new Thread(() -> callback.onFailure(PalmID.ERROR_NETWORK, PalmID.ERROR_NETWORK_MESSAGE), "palmid-stand-in").start();
        }
    }
}
