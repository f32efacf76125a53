package device.callback;

public abstract class ActionCallback {
    public abstract void onAction();
}
