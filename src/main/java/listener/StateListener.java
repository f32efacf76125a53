/*
 * Callback interface for show, hide and reset events, plus integer progress updates.
 */
package listener;

public interface StateListener {
    void onShow();

    void onHide();

    void onReset();

    void onProgress(int progress);
}
