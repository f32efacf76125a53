/*
 * Progress contract: mark a file finished, then read the done and total byte counts.
 */
package app.pushflow;

public interface ProgressTracker {

    void markFileDone(PushFile file);

    long getDoneBytes();

    long getTotalBytes();

}
