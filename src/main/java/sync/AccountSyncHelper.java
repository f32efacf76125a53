package sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tells the app that the account changed (sign-in, sign-out, profile): a broadcast inside this
 * package carrying the caller's extras.
 */
public final class AccountSyncHelper {
    public static final String ACTION_ACCOUNT_CHANGED = "com.transsion.xuanniao.account.ACCOUNT_CHANGED";

    public static void sync(Context context, Bundle extras) {
        Intent intent = new Intent(ACTION_ACCOUNT_CHANGED).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
