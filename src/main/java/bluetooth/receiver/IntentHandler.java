/*
 * Base for broadcast handlers: each one declares the actions it accepts, handles matching intents
 * and uses the lookup to reach listeners.
 */
package bluetooth.receiver;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public abstract class IntentHandler {
    public final ListenerLookup handler;

    public IntentHandler(ListenerLookup handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper());
    }

    public abstract List<String> getActions();

    public abstract void handleIntent(Intent intent);
}
