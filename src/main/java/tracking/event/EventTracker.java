/*
 * Collects tracking data for one named event and sends it through the logger looked up by session
 * id. Extras added before report are part of the data handed over.
 */
package tracking.event;

import android.os.Bundle;

import com.transsion.athena.data.TrackData;

import analytics.AppLogger;

import annotation.Keep2;

@Keep2
public final class EventTracker {
    public final long sessionId;
    public final String eventName;
    public final TrackData trackData;

    public EventTracker(String event, int sessionId) {
        this.sessionId = sessionId;
        this.eventName = event;
        this.trackData = new TrackData();
    }

    public final void report() {
        AppLogger.getInstance(sessionId).log(eventName, trackData, sessionId);
    }

    public final void addExtras(Bundle extras) {
        // A null bundle is ignored, so no eparam entry is added.
        if (extras != null) {
            trackData.add("eparam", extras);
        }
    }
}
