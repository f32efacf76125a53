package app.ble.callback;

/**
 * Marker interface implemented by {@link BleListenerDispatcher}.
 */
public interface BleMarkerI {}
