package analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Event tracker of the account screens: each event goes to the analytics SDK under the app's
 * tracker id, its values under "eparam".
 */
public final class EventTracker {
    private static final int TRACKER_ID = 7710;
    private static volatile EventTracker sInstance;

    private EventTracker() {
    }

    public static EventTracker getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EventTracker.class) {
                if (sInstance == null) {
                    sInstance = new EventTracker();
                }
            }
        }
        return sInstance;
    }

    public void sendEvent(String event, Bundle extras) {
        tracking.event.EventTracker tracker = new tracking.event.EventTracker(event, TRACKER_ID);
        tracker.addExtras(extras);
        tracker.report();
    }

    public void onEvent(String event, Bundle extras) {
        sendEvent(event, extras);
    }
}
