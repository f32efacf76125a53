package fileutil;

/**
 * Stand-in for the watch push SDK's unzipper: holds the listener that an UnzipTask reports to.
 */
public final class FileScanner {
    public UnzipListener listener;
}
