package app.phone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registered for the phone-state broadcast as the connection manager does, the receiver
 * keeps the caller's number for the quick reply; a broadcast without a number keeps the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneStateReceiverTest {
    @Test
    public void theRingingNumberIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerReceiver(PhoneStateReceiver.instance, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), Context.RECEIVER_EXPORTED);
        try {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550123"));
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("5550123", PhoneStateReceiver.incomingNumber);
        } finally {
            app.unregisterReceiver(PhoneStateReceiver.instance);
            PhoneStateReceiver.incomingNumber = null;
        }
    }
}
