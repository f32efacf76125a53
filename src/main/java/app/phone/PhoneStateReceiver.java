/*
 * A broadcast receiver that copies the incoming number from each intent it receives into a static
 * field, which LastCallNumberConsumer reads later. An empty or missing number leaves the stored
 * value as it was.
 */
package app.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caltenex.c0.CommonHelpers;

public final class PhoneStateReceiver extends BroadcastReceiver {
    public static final PhoneStateReceiver instance = new PhoneStateReceiver();
    /**
     * This stays null until a broadcast carries a non-empty number, and this class never resets
     * it.
     */
    public static String incomingNumber = null;
    public static boolean pending = false;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        CommonHelpers.info("PhoneStateReceiver onReceive");
        String string = intent.getExtras().getString("incoming_number");
        CommonHelpers.info("PhoneStateReceiver setIncomingNumber: " + string);
        if (!TextUtils.isEmpty(string)) {
            incomingNumber = string;
        }
    }
}
