/*
 * Receives the outcome of the AGPS data download that AgpsManager starts. Start, progress and
 * failure are only logged. A successful download passes the saved file path on to the manager's
 * transfer service.
 */
package agps;

import com.lormeza.syncservice.utils.LogUtils;

import download.DownloadCallback;

public final class AgpsDownloadListener implements DownloadCallback {

    private static final String TAG = AgpsManager.TAG;

    public final AgpsManager manager;

    public AgpsDownloadListener(AgpsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
        LogUtils.INSTANCE.printLogD(TAG, "downloadFile start");
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.INSTANCE.printLogD(TAG, "downloadFile progress: " + progress);
    }

    @Override
    public void onSuccess(String filePath) {
        LogUtils.INSTANCE.printLogD(TAG, "downloadFile success, filePath: " + filePath);
        // transferService is read when the callback fires, not when the download starts, so the
        // manager must have it set by then; otherwise the path is only logged as an error.
        if (manager.transferService != null) {
            try {
                manager.transferService.sendFile(3, filePath);
            } catch (Exception e) {
                LogUtils.INSTANCE.printLogE(TAG, "sendFile failed, e = " + e);
            }
        } else {
            LogUtils.INSTANCE.printLogE(TAG, "transferService is null");
        }
    }

    @Override
    public void onFailed(String error) {
        LogUtils.INSTANCE.printLogE(TAG, "downloadFile failed, error: " + error);
    }
}
