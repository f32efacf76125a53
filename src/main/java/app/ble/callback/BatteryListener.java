/*
 * Receives battery level percentages and a data-free charging signal.
 */
package app.ble.callback;

/**
 * Battery reporting.
 */
public interface BatteryListener {

    void onBatteryLevel(int percent);

    void onBatteryCharging();
}
