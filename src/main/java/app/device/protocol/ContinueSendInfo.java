/*
 * Decodes a fixed 10-byte resume record. It holds a function code byte, two big-endian 32-bit
 * sizes, and an unsigned one-byte index of the last package received. Parser2 always reports the
 * fixed length 10, and its create builds the record from the list.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import encoder.EmptyEncoderBuffer;
import app.annotation3.NonNull2;

import java.util.List;

public final class ContinueSendInfo extends c1_2 {

    public final byte functionCode;
    public final int wholeDataSize;
    public final int receivedDataSize;
    public final int lastReceivedPackageIndex;

    public ContinueSendInfo(@NonNull2 List<Byte> arr) {
        // Lists shorter than 10 bytes throw; bytes past index 9 are ignored.
        if (arr.size() < 10) {
            throw new IndexOutOfBoundsException("ContinueSendInfo need " + 10 + " Byte");
        }
        this.functionCode = ((Number) arr.get(0)).byteValue();
        // Bytes 1 to 4 form a big-endian value, so 00 00 01 00 gives 256. A first byte of 0x80 or
        // above makes the int negative.
        this.wholeDataSize = (((Number) arr.get(4)).byteValue() & 255) | ((((Number) arr.get(1)).byteValue() & 255) << 24) | ((((Number) arr.get(2)).byteValue() & 255) << 16) | ((((Number) arr.get(3)).byteValue() & 255) << 8);
        this.receivedDataSize = (((Number) arr.get(8)).byteValue() & 255) | ((((Number) arr.get(5)).byteValue() & 255) << 24) | ((((Number) arr.get(6)).byteValue() & 255) << 16) | ((((Number) arr.get(7)).byteValue() & 255) << 8);
        // Masked to unsigned, so the range is 0 to 255.
        this.lastReceivedPackageIndex = ((Number) arr.get(9)).byteValue() & 255;
    }

    @Override
    @NonNull2
    public String toString() {
        return "ContinueSendInfoModel(functionCode=" + this.functionCode + ", wholeDataSize=" + this.wholeDataSize + ", receivedDataSize=" + this.receivedDataSize + ", lastReceivedPackageIndex=" + this.lastReceivedPackageIndex + ")";
    }

    @NonNull2
    public static final Parser2 parser = new Parser2();

    public static final class Parser2 extends EmptyEncoderBuffer {
        @Override
        public int getType() {
            // Equal to the minimum length the constructor checks.
            return 10;
        }

        @Override
        public c1_2 create(List list) {
            return new ContinueSendInfo(list);
        }
    }
}
