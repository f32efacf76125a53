package androidx.work.impl.model;

import android.os.Bundle;

import app.analytics.PalmIdTracker;

/**
 * The account screens' one-value event: sends the event with the
 * one key and value through the account tracker.
 */
public final class AccountTrackerEvent {
    private AccountTrackerEvent() {
    }

    public static void send(PalmIdTracker tracker, String key, String value, String event) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        tracker.sendEvent(event, extras);
    }
}
