// Stand-in for the Palm ID sign-in SDK's clock and network watcher (an outside sign-in service, not
// available here), which renews a signed-in account's token when it is due: nobody is signed in to
// the SDK here, so there is nothing to renew.
package session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TimeTickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
