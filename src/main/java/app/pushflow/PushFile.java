/*
 * Describes one file to push and cuts it into fixed-size slices, appending the paddingAndCrc bytes
 * after the file's last data. When those bytes do not fit in the last slice, the overflow is kept
 * in lastBytes and returned by the next call. Slices must therefore be requested in increasing
 * order.
 */
package app.pushflow;

import com.lordanix.siflicore.error.SFException;

import common.ByteUtil;
import fileutil.FileUtil2;
import logging.Logger2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class PushFile {

    public final String name;

    public final String path;

    public final long totalSize; // 文件大小-BYTE

    /**
     * Starts equal to totalSize; slice counts, block counts and progress are all computed from it.
     */
    public long pendingSize;

    /**
     * Set by prepareStepPush to pendingSize divided by sliceSize, rounded up.
     */
    public int sliceCount;

    public int sliceSize;

    /**
     * Overflow of paddingAndCrc waiting for the slice after the last file data; it is cleared once
     * returned.
     */
    public byte[] lastBytes;

    public byte[] paddingAndCrc;

    public boolean done; // 该文件是否已推送.仅进度回调时使用.

    public PushFile(String name, String path) {
        this.name = name;
        this.path = path;
        // A missing file gives size 0.
        this.totalSize = FileUtil2.isFileExists(path) ? new File(path).length() : 0;
        this.pendingSize = totalSize;
        // Starts empty, so a short last slice gets nothing appended, and a file ending on a slice
        // boundary makes the extra slice throw.
        this.paddingAndCrc = new byte[0];
    }

    public final byte[] getSliceData(int sliceIndex) throws SFException {
        String thePath = this.path;
        // Index sliceCount itself is allowed, for the extra slice that carries the padding or its
        // overflow.
        if (sliceIndex < 0 || sliceIndex > this.sliceCount) {
            Logger2.errorFormat("SFFile", "watchface file slice index out of band.index=%d,sliceCount=%d,path=%s", sliceIndex, sliceCount, thePath);
            throw new SFException(100, "watchface file slice index out of band.");
        }
        final long offset = sliceIndex * sliceSize;
        byte[] fileSliceData;
        if (offset < totalSize) {
            // 读取文件中的一片数据
            Logger2.info("FileUtil", "getFileSliceData start");
            fileSliceData = new byte[sliceSize];
            RandomAccessFile file = null;
            try {
                file = new RandomAccessFile(new File(thePath), "r");
                file.seek(offset);
                int read = file.read(fileSliceData);
                // A short read only happens on the last slice; the buffer is trimmed so the
                // padding follows the real data directly.
                if (read != sliceSize) {
                    fileSliceData = ByteUtil.subBytes(fileSliceData, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("FileUtil", "getFileSliceData error.ex=" + e.toString());
                throw new SFException(17, "getFileSliceData error.ex=" + e.getMessage());
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (fileSliceData.length == sliceSize) {
                Logger2.infoFormat("SFFile", "getSliceData sliceIndex=%d,full slice", sliceIndex);
            } else {
                // Example with sliceSize 100, totalSize 250 and 70 padding bytes: slice 2 reads 50
                // bytes, and 50 + 70 exceeds 100. Delta is therefore 50, so the first 50 padding
                // bytes fill the slice and the last 20 wait in lastBytes for slice 3.
                if (fileSliceData.length + paddingAndCrc.length <= sliceSize) {
                    Logger2.infoFormat("SFFile", "getSliceData sliceIndex=%d,last slice single", sliceIndex);
                    fileSliceData = ByteUtil.concat(fileSliceData, paddingAndCrc);
                } else {
                    Logger2.infoFormat("SFFile", "getSliceData sliceIndex=%d,last slice 1/2", sliceIndex);

                    int delta = sliceSize - fileSliceData.length;

                    // 重新修改fileSliceData , sliceSize字节
                    byte[] head = ByteUtil.subBytes(paddingAndCrc, 0, delta);

                    // 设置lastBytes
                    byte[] tail = ByteUtil.subBytes(paddingAndCrc, delta, paddingAndCrc.length - delta);
                    lastBytes = tail;
                    fileSliceData = ByteUtil.concat(fileSliceData, head);
                }
            }
        } else if (offset == totalSize) {
            // The file ends exactly on a slice boundary, so this slice is the padding alone and
            // must not be empty.
            if (paddingAndCrc == null || paddingAndCrc.length == 0) {
                Logger2.errorFormat("SFFile", "getSliceData paddingAndCrcBytes is null or len =0 at end.sliceIndex=%d,sliceCount=%d,fileName=%s",
                        sliceIndex, sliceCount, name);
                throw new SFException(210, "getSliceData paddingAndCrcBytes is null or len = 0");
            }
            fileSliceData = paddingAndCrc;
        } else if (lastBytes == null) {
            Logger2.errorFormat("SFFile", "getSliceData lastBytes is null.sliceIndex=%d,sliceCount=%d,fileName=%s",
                    sliceIndex, sliceCount, name);
            throw new SFException(210, "getSliceData lastBytes is null");
        } else {
            Logger2.infoFormat("SFFile", "getSliceData sliceIndex=%d,last slice 2/2", sliceIndex);
            fileSliceData = lastBytes;
            // Cleared so that a second request for the same slice throws.
            lastBytes = null;
        }

        return fileSliceData;
    }
}
