package androidx.work.impl.model;

import android.os.Bundle;

import app.analytics.PalmIdTracker;

/**
 * The account screens' one-value event (own code under a shrunk name): sends the event with the
 * one key and value through the account tracker.
 */
public final class s_2 {
    private s_2() {
    }

    public static void b(PalmIdTracker tracker, String key, String value, String event) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        tracker.sendEvent(event, extras);
    }
}
