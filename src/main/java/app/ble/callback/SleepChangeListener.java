package app.ble.callback;

import java.util.ArrayList;

/**
 * Sleep reporting callback.
 */
public interface SleepChangeListener {

    /** Start of sync. */
    void onSleepStart();

    /**
     * Takes a raw ArrayList, so this interface does not fix the element type.
     */
    void onSleepData(ArrayList data);

    /** End of sync. */
    void onSleepEnd();
}
