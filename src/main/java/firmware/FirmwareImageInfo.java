/*
 * Describes one firmware image by chip type, bank position, sort order and file location, and
 * opens it through ImageLoader as an ImageHandle. The nested builder decodes the download address
 * and size from a header and creates the info. It then opens the image from a Context (load mode
 * 1) or from its file, reads the image header and copies binId, imageId, data and flags back. Each
 * open method hands the info's data and flags to the new handle, and logs and returns null when
 * the loader throws.
 */
package firmware;

import android.content.Context;

import com.google.android.gms.internal.clearcut.BtProfileLog;

import image.ImageHandle;
import imageloader.ImageLoader;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.Locale;

public final class FirmwareImageInfo {

    public final int icType;
    public final long startAddr;
    public final int downloadAddr;
    public final int size;
    public final int reserved;
    public final String fileName;
    /**
     * Mutable so the order can change after construction; FirmwareSortComparator sorts by it, and
     * the builder seeds it with the same value as bitNumber.
     */
    public int sort;
    public final int bitNumber;
    public final int bankSize;
    public int binId;
    public int imageId;
    /**
     * Is -1 until set, for example by the builder copying the flags read from the image header.
     */
    public int imageFlags = -1;

    /**
     * Image bytes taken from the handle the builder opened; each open method passes this array on
     * to the new handle.
     */
    public byte[] data;

    public FirmwareImageInfo(int icType, String fileName, int bitNumber, int sort, int bankSize, long startAddr, int downloadAddr, int size) {
        this.icType = icType;
        this.fileName = fileName;
        this.bitNumber = bitNumber;
        this.sort = sort;
        this.bankSize = bankSize;
        this.startAddr = startAddr;
        this.downloadAddr = downloadAddr;
        this.size = size;
        this.reserved = 0;
    }

    public ImageHandle openImage(int loadMode, int icType, Context context) {
        ImageHandle imageHandle = null;
        try {
            imageHandle = ImageLoader.loadFromContext(context, loadMode, fileName, startAddr, icType);
            if (imageHandle != null) {
                imageHandle.data = this.data;
                imageHandle.imageFlags = this.imageFlags;
            }
        } catch (Exception e) {
            BtProfileLog.failure(e.toString());
        }
        return imageHandle;
    }

    /**
     * Same as openImage, but with the given int in the loader's load-mode position and 0 in place
     * of the chip type.
     */
    public ImageHandle openImageForContext(Context context, int offset) {
        ImageHandle imageHandle = null;
        try {
            imageHandle = ImageLoader.loadFromContext(context, offset, fileName, startAddr, 0);
            if (imageHandle != null) {
                imageHandle.data = this.data;
                imageHandle.imageFlags = this.imageFlags;
            }
        } catch (Exception e) {
            BtProfileLog.failure(e.toString());
        }
        return imageHandle;
    }


    public ImageHandle openImageAtOffset(int icType) {
        ImageHandle imageHandle = null;
        try {
            // Reads from the file with bank 0; openImageAtOffsetInBank is the variant that takes a
            // bank number.
            imageHandle = ImageLoader.loadFromFile(fileName, startAddr, icType, 0);
            if (imageHandle != null) {
                imageHandle.data = this.data;
                imageHandle.imageFlags = this.imageFlags;
            }
        } catch (Exception e) {
            BtProfileLog.failure(e.toString());
        }
        return imageHandle;
    }

    public ImageHandle openImageAtOffsetInBank(int icType, int bankNumber) {
        ImageHandle imageHandle = null;
        try {
            imageHandle = ImageLoader.loadFromFile(fileName, startAddr, icType, bankNumber);
            if (imageHandle != null) {
                imageHandle.data = this.data;
                imageHandle.imageFlags = this.imageFlags;
                // Only this variant also passes the sort order to the handle.
                imageHandle.sort = sort;
            }
        } catch (Exception e) {
            BtProfileLog.failure(e.toString());
        }
        return imageHandle;
    }

    /**
     * 计算在BANK内的顺序
     */
    public int getBitInBank() {
        // A bankSize of 0 means no banking and avoids a division by zero; e.g. bitNumber 5 with
        // bankSize 4 gives position 1, and toString reports bank 5 / 4 = 1.
        return bankSize == 0 ? bitNumber : (bitNumber % bankSize);
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "icType=0x%02X, bitNumber=%d/%d, bank=%d, sort=%d, binId=0x%04X, imageId=0x%04X, startAddr=%d, downloadAddr=0x%08x, size=0x%08x(%d), reserved=%d",
                icType, bitNumber, bankSize, (bankSize == 0 ? 0 : bitNumber / bankSize), sort, binId, imageId, startAddr, downloadAddr, size, size, reserved);
    }

    public static final class FirmwareImageInfoBuilder {

        public final int icType;
        public final int sort;
        public final int bankSize;
        public final long startAddr;
        /**
         * Must hold at least eight bytes, otherwise build throws ArrayIndexOutOfBoundsException.
         */
        public final byte[] header;
        /**
         * Set by the caller before build: 1 opens through context, which must then be set; any
         * other value loads fileName directly.
         */
        public int loadMode;
        public String fileName;
        public Context context;

        public FirmwareImageInfoBuilder(int icType, int sort, int bankSize, long baseAddr, byte[] header) {
            this.icType = icType;
            this.sort = sort;
            this.bankSize = bankSize;
            this.startAddr = baseAddr;
            this.header = header;
        }

        public FirmwareImageInfo build() {
            // Little-endian download address and size from the first eight header bytes
            int downloadAddr = (int) (((int) header[0] & 0xFF)
                    | ((int) header[1] << 8 & 0xFF00)
                    | ((int) header[2] << 16 & 0xFF0000)
                    | ((int) header[3] << 24 & 0xFF000000));
            // Each shifted byte is masked because Java bytes are signed and would otherwise spread
            // ones into the upper bits; e.g. bytes 00 10 00 00 give 0x1000, and a top byte of 0x80
            // or more makes the int negative.
            int size = (int) (((int) header[4] & 0xFF)
                    | (int) (header[5] << 8 & 0xFF00)
                    | (int) (header[6] << 16 & 0xFF0000)
                    | (int) (header[7] << 24 & 0xFF000000));
            // bitNumber and sort both take the builder's sort value.
            FirmwareImageInfo file = new FirmwareImageInfo(icType, fileName, sort, sort, bankSize, startAddr, downloadAddr, size);
            if (loadMode == 1) {
                ImageHandle fi = null;
                try {
                    // The chip type goes into the loader's load-mode position here.
                    fi = file.openImageForContext(context, icType);
                    if (fi != null) {
                        fi.readHeader();
                        file.binId = fi.binId;
                        file.imageId = fi.imageId;
                        file.data = fi.data;
                        file.imageFlags = fi.imageFlags;
                        fi.close();
                    }
                } catch (BufferUnderflowException e) {
                    BtProfileLog.failure(e.toString());
                    try {
                        fi.close();
                    } catch (Exception ignored) {

                    }
                } catch (IOException e) {
                    BtProfileLog.failure(e.toString());
                }
            } else {
                ImageHandle fi = file.openImageAtOffset(icType);
                if (fi != null) {
                    fi.readHeader();
                    file.binId = fi.binId;
                    file.imageId = fi.imageId;
                    file.data = fi.data;
                    file.imageFlags = fi.imageFlags;
                    try {
                        fi.close();
                    } catch (Exception ignored) {

                    }
                }
            }
            BtProfileLog.debug(file.toString());
            return file;

        }
    }
}
