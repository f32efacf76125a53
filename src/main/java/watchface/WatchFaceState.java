package watchface;

/**
 * The shared watch-face state: mode 0 or 1 picks how an online watch-face status is reported.
 */
public final class WatchFaceState {
    private static WatchFaceState instance;
    public int mode;

    public static synchronized WatchFaceState getInstance() {
        if (instance == null) {
            instance = new WatchFaceState();
        }
        return instance;
    }
}
