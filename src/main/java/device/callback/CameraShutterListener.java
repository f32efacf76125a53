/*
 * Abstract listener for entering and exiting, single shots, and continuous shooting reported with
 * a time and a count.
 */
package device.callback;

public abstract class CameraShutterListener {
    public abstract void onContinuousShooting(long time, int count);

    public abstract void onEnter();

    public abstract void onExit();

    public abstract void onShot();
}
