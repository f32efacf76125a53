package deviceadapter;

import app.sdk.FcWatchAdapter;

/**
 * Holds the one link adapter that every Topstep model shares; the first model that needs it
 * creates it.
 */
public final class AdapterHolder {
    public static FcWatchAdapter sAdapter;

    private AdapterHolder() {
    }
}
