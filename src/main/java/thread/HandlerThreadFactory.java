package thread;

import android.os.HandlerThread;

/**
 * Creates a HandlerThread of the given name and starts it, so its looper can be read at once.
 */
public final class HandlerThreadFactory {
    private HandlerThreadFactory() {
    }

    public static HandlerThread create(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    public static HandlerThread createHandlerThread(String name) {
        return create(name);
    }

    public static HandlerThread startHandlerThread(String name) {
        return create(name);
    }

    public static HandlerThread newHandlerThread(String name) {
        return create(name);
    }
}
