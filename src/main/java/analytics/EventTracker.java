package analytics;

import android.content.Context;
import android.os.Bundle;

import com.transsion.athena.data.TrackData;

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
        TrackData data = new TrackData();
        if (extras != null) {
            data.add("eparam", extras);
        }
        AppLogger.getInstance(TRACKER_ID).log(event, data, TRACKER_ID);
    }

    public void onEvent(String event, Bundle extras) {
        sendEvent(event, extras);
    }
}
