/*
 * Decodes a phone-clone record from a device byte list: a nine-byte header followed by five
 * strings. The factory's fill receives the five length bytes and sums them into the static
 * infoLength, and getType then reports infoLength + 9 as the record size. The constructor checks
 * the list against that same static value, so fill has to run first for each record.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;
import codec.ByteStringCodec;
import encoder.SizedEncoderBuffer;

import java.util.List;

public final class PhoneCloneModel extends c1_2 {
    @NonNull2
    public static final PhoneCloneModelFactory factory = new PhoneCloneModelFactory();
    public static int infoLength;

    @Nullable2
    public final PhoneCloneInfo phoneCloneInfo;

    public static final class PhoneCloneModelFactory extends SizedEncoderBuffer {
        @Override
        public c1_2 create(List list) {
            return new PhoneCloneModel(list);
        }

        @Override
        public int getType() {
            return PhoneCloneModel.infoLength + 9;
        }

        @Override
        public int getCapacity() {
            return 9;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public void fill(@NonNull2 List list) {
            PhoneCloneModel.infoLength = 0;
            if (list.size() == 5) {
                // The lengths are summed, not combined into a multi-byte number: lengths 3, 0, 5,
                // 0, 2 give an infoLength of 10 and a required size of 19 bytes.
                PhoneCloneModel.infoLength = (255 & ((Number) list.get(0)).byteValue())
                        + (255 & ((Number) list.get(1)).byteValue())
                        + (255 & ((Number) list.get(2)).byteValue())
                        + (255 & ((Number) list.get(3)).byteValue())
                        + (255 & ((Number) list.get(4)).byteValue());
            }
        }
    }

    public PhoneCloneModel(@NonNull2 List<Byte> list) {
        int size = list.size();
        // The check uses the static infoLength rather than bytes 4..8, so if the two disagree, the
        // subList calls below can throw IndexOutOfBoundsException.
        if (size < infoLength + 9) {
            throw new IndexOutOfBoundsException("PhoneCloneModel need " + (infoLength + 9) + " Byte");
        }
        int value0 = 255 & ((Number) list.get(0)).byteValue();
        // Only the exact value 1 counts as true; any other byte gives false.
        boolean flag = ((Number) list.get(1)).byteValue() == 1;
        int value2 = ((Number) list.get(2)).byteValue() & 255;
        int value3 = ((Number) list.get(3)).byteValue() & 255;
        // 字节 4..8 为后面五段字符串的长度
        int length0 = ((Number) list.get(4)).byteValue() & 255;
        int length1 = ((Number) list.get(5)).byteValue() & 255;
        int length2 = ((Number) list.get(6)).byteValue() & 255;
        int length3 = ((Number) list.get(7)).byteValue() & 255;
        int length4 = ((Number) list.get(8)).byteValue() & 255;
        // Each string starts where the previous one ended. With lengths 3, 0, 5, 0, 2, the ranges
        // are 9..12, 12..12, 12..17, 17..17 and 17..19, end exclusive, and a zero length gives an
        // empty range.
        int end0 = length0 + 9;
        String text0 = ByteStringCodec.bytesToString(kotlin.collections.t.K(list.subList(9, end0)));
        int end1 = length1 + end0;
        String text1 = ByteStringCodec.bytesToString(kotlin.collections.t.K(list.subList(end0, length1 + end0)));
        int end2 = end1 + length2;
        String text2 = ByteStringCodec.bytesToString(kotlin.collections.t.K(list.subList(end1, length2 + end1)));
        int end3 = length3 + end2;
        String text3 = ByteStringCodec.bytesToString(kotlin.collections.t.K(list.subList(end2, end3)));
        String text4 = ByteStringCodec.bytesToString(kotlin.collections.t.K(list.subList(end3, length4 + end3)));
        this.phoneCloneInfo = new PhoneCloneInfo(value0, flag, value2, value3, text0, text1, text2, text3, text4);
    }

    @NonNull2
    @Override
    public String toString() {
        return "PhoneCloneModel: phoneCloneInfo: " + this.phoneCloneInfo;
    }
}
