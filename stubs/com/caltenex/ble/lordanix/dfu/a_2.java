// Stand-in for the Athena analytics SDK's track call under the shrunk name com.caltenex.ble.lordanix.dfu.a_2 (the
// analytics service is not had here): c(event, appId, params) keeps each event it is given, in order, instead of
// sending it.
package com.caltenex.ble.lordanix.dfu;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** One tracked event: its name, the app id it was sent under and its parameters. */
    public static final class Event {
        public final String name;
        public final int appId;
        public final Bundle params;

        Event(String name, int appId, Bundle params) {
            this.name = name;
            this.appId = appId;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    public static int c;

    public static int c(String p0, int p1, Bundle p2) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(p0, p1, p2));
        }
        return 0;
    }

    public static int c() {
        return 0;
    }

    /** The events tracked so far. */
    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
