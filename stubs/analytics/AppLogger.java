// Stand-in for the entry class of the phone maker's analytics SDK (Athena), whose service is not
// had here: it keeps the events it is given in memory, in order, instead of sending them.
package analytics;

import android.content.Context;

import com.transsion.athena.data.TrackData;

import java.util.ArrayList;
import java.util.List;

public final class AppLogger {
    /** One event as it was handed to the SDK. */
    public static final class Event {
        public final long appId;
        public final String name;
        public final TrackData data;
        public final long sessionId;

        Event(long appId, String name, TrackData data, long sessionId) {
            this.appId = appId;
            this.name = name;
            this.data = data;
            this.sessionId = sessionId;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private final long appId;

    private AppLogger(long appId) {
        this.appId = appId;
    }

    public static void init(Context context, String channel, int appId, boolean debug) {
    }

    public static AppLogger getInstance(long appId) {
        return new AppLogger(appId);
    }

    public void log(String eventName, TrackData data, long sessionId) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(appId, eventName, data, sessionId));
        }
    }

    /** The events recorded so far. */
    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
