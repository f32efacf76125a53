/*
 * Opens a file read-only and reports its length minus a header offset fixed at construction. If
 * opening fails, the stack trace is printed and the file field stays null, so getRemainingLength
 * returns -1 unless a cached length has been set.
 */
package com.caltenex.dfu;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class BoundedFileReader {

    /**
     * -1 marks "not set". Any other value is returned by getRemainingLength as is, without
     * touching the file.
     */
    public int cachedLength = -1;
    public RandomAccessFile file;
    public int flags;
    public final int headerOffset;
    public int chunkCount;
    public int readPosition;

    public BoundedFileReader(File file, int length) {
        this.headerOffset = length;
        try {
            this.file = new RandomAccessFile(file, "r");
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                if (this.file != null) {
                    this.file.close();
                    this.file = null;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    public final int getRemainingLength() {
        long length;
        if (-1 != this.cachedLength) {
            return this.cachedLength;
        }
        if (this.file == null) {
            return -1;
        }
        try {
            length = this.file.length();
            // For example, a 1000-byte file with headerOffset 16 gives 984. An IOException from
            // length() also yields -1.
            return (int) (length - (long) this.headerOffset);
        } catch (IOException exception) {
            exception.printStackTrace();
            return -1;
        }
    }
}
