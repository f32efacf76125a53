/*
 * Abstract listener with paired methods marking when looking-for starts and when it stops.
 */
package device.callback;

public abstract class LookingForListener {
    public abstract void onLookingFor();

    public abstract void onStopLookingFor();
}
