package blemodule;

/**
 * Stand-in for the watch push SDK's active task base: the one job a BLE shell runs at a time,
 * reporting to the shell through its callback.
 */
public abstract class ActiveTask {
    public String name = getClass().getSimpleName();
    public TaskCallback callback;

    public abstract void stop();
}
