package device.callback;

public abstract class ProgressCallback {
    public abstract void onProgress();
}
