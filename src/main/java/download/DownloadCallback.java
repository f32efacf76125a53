package download;

/** Reports one file download: its start, its progress in percent, the saved path or the failure. */
public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onFailed(String error);
}
