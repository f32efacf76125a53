/*
 * Groups the files of one push with their slice size and tracks progress in bytes; the total and
 * the done counts both come from each file's pendingSize.
 */
package app.pushflow;

import java.util.ArrayList;

public final class PushInfos implements ProgressTracker {

    public final ArrayList<PushFile> files;

    public final int blockCount;

    public final int sliceSize;

    public long totalBytes;

    public long doneBytes;

    public PushInfos(int blockCount, int sliceSize, ArrayList<PushFile> files) {
        this.blockCount = blockCount;
        this.files = files;
        this.sliceSize = sliceSize;
        this.doneBytes = 0L;
        long total = 0L;
        for (PushFile file : files) {
            total += file.pendingSize;
        }
        this.totalBytes = total;
    }

    @Override
    public long getDoneBytes() {
        return doneBytes;
    }

    @Override
    public void markFileDone(PushFile file) {
        file.done = true;
        // doneBytes is rebuilt from every done file, so marking one file twice does not count it
        // twice: with files of 300 and 200 bytes, marking the first gives 300.
        long decodeBytes = 0;
        for (PushFile f : this.files) {
            if (f.done) {
                decodeBytes += f.pendingSize;
            }
        }
        this.doneBytes = decodeBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
