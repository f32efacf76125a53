/*
 * Abstract listener tracking an upload: ready, float progress updates, success, or failure with an
 * error code.
 */
package device.callback;

public abstract class UploadListener {
    public abstract void onFail(int errorCode);

    public abstract void onReady();

    public abstract void onSuccess();

    public abstract void onUpload(float progress);
}
