/*
 * Download callback bound to one firmware name and version. Progress values go to the owning
 * OadUpdateChecker wrapped in OadProgressNotifier objects. On completion, the checker is asked to
 * verify the downloaded file under the same name and version.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.oad.OnDownLoadListener;

public final class FirmwareDownloadListener implements OnDownLoadListener {

    public final OadUpdateChecker owner;
    public final String firmwareName;
    public final String firmwareVersion;

    public FirmwareDownloadListener(OadUpdateChecker owner, String firmwareName, String firmwareVersion) {
        this.owner = owner;
        this.firmwareName = firmwareName;
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public void onProgress(float progress) {
        // Progress is dropped while the checker has no updateListener.
        if (owner.updateListener != null) {
            owner.a(new OadProgressNotifier(this, progress));
        }
    }

    /**
     * 这里是下载完成的标志
     */
    @Override
    public void onFinish() {
        owner.verifyDownloadedFile(firmwareName, firmwareVersion);
    }


}
