/*
 * Abstract listener receiving an IdTimestamp on each update; it has no failure method.
 */
package device.callback;

import device.model.IdTimestamp;

public abstract class StateUpdateListener {
    public abstract void onUpdate(IdTimestamp idTimestamp);
}
