package fileutil;

/**
 * Stand-in for the watch push SDK's unzip listener: told whether the unzip worked.
 */
public interface UnzipListener {
    void onUnzipResult(boolean success);
}
