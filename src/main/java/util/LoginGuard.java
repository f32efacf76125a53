package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.transsion.xuanniao.account.R;

/**
 * The gate before every account request: a request goes out only while the phone has a network;
 * otherwise the caller hides its loading and the guard tells the user.
 */
public final class LoginGuard {

    public static final class Holder {
        public static final LoginGuard INSTANCE = new LoginGuard();
    }

    public static boolean isLoggedIn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public void showLoginPrompt(Context context) {
        Toast.makeText(context, context.getString(R.string.xn_net_unavailable), Toast.LENGTH_SHORT).show();
    }
}
