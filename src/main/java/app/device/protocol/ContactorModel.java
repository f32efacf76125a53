/*
 * Decodes a contact entry. The layout is a phone-length byte, a name-length byte, the phone bytes,
 * the name bytes, and a two-byte big-endian index at the end of the list. Parser2.fill reads the
 * two length bytes and stores phone + name + 2 in the static lengthOffset. getType then reports
 * lengthOffset + 2 as the full record size, and the constructor checks the list against that same
 * value. fill must therefore run on this record's two length bytes before create is called.
 */
package app.device.protocol;

import androidx.camera.video.internal.encoder.c1_2;
import app.device.codec.ByteStringCodec;
import encoder.SizedEncoderBuffer;
import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import java.util.List;

public final class ContactorModel extends c1_2 {

    @Nullable2
    public final Contactor contact;

    @kotlin.b_2
    public ContactorModel(@NonNull2 List<Byte> arr) {
        int size = arr.size();
        parser.getClass();
        // For a phone length of 11 and a name length of 4, lengthOffset is 17 and 19 bytes are
        // needed: 2 length bytes, 11 phone bytes, 4 name bytes and 2 index bytes.
        if (size < lengthOffset + 2) {
            throw new IndexOutOfBoundsException("ContactorModel need " + (lengthOffset + 2) + " Byte");
        }
        int phoneLength = ((Number) arr.get(0)).byteValue() & 255;
        int nameLength = ((Number) arr.get(1)).byteValue() & 255;
        // The phone bytes start right after the two length bytes; the end index of the sublist is
        // exclusive.
        String phoneNumber = ByteStringCodec.decodeString(arr.subList(2, phoneLength + 2));
        // The name bytes follow the phone bytes directly.
        List<Byte> nameBytes = arr.subList(phoneLength + 2, nameLength + 2 + phoneLength);
        // the last two bytes hold the contact index, big-endian
        int index = 0;
        // The index is read from the end of the list, not from the byte after the name, so any
        // bytes between the name and the index are skipped.
        byte[] indexBytes = kotlin.collections.t.K(arr.subList(arr.size() - 2, arr.size()));
        if (indexBytes.length <= 4) {
            int i = 0;
            while (i < indexBytes.length) {
                // Each byte is shifted left by 8 for every byte after it, so the trailing bytes
                // 0x01, 0x02 give index 258.
                index |= (indexBytes[i] & 255) << (((indexBytes.length - 1) - i) * 8);
                i++;
            }
        }
        this.contact = new Contactor(phoneNumber, ByteStringCodec.decodeString(nameBytes), index);
    }

    @Override
    @NonNull2
    public String toString() {
        StringBuilder sbAppend = new StringBuilder("phoneNumber=");
        Contactor contactor = this.contact;
        // Each part prints as null when contact is null.
        return sbAppend.append(contactor != null ? contactor.phoneNumber : null).append(", name=").append(contactor != null ? contactor.name : null).append(", index=").append(contactor != null ? Integer.valueOf(contactor.index) : null).toString();
    }

    @NonNull2
    public static final Parser2 parser = new Parser2();
    /**
     * Body length set by fill: phone length + name length + 2 index bytes.
     */
    public static int lengthOffset = 0;

    public static final class Parser2 extends SizedEncoderBuffer {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getCapacity() {
            return 2;
        }

        @Override
        public int getType() {
            return lengthOffset + 2;
        }

        @Override
        public c1_2 create(List list) {
            return new ContactorModel(list);
        }

        @Override
        public void fill(@NonNull2 List arr) {
            // Reset first, so a header that is not exactly 2 items long gives a 2-byte minimum.
            lengthOffset = 0;
            if (arr.size() == 2) {
                lengthOffset += ((Number) arr.get(0)).byteValue() & 255;
                // The extra 2 covers the trailing index bytes.
                lengthOffset = (lengthOffset + (((Number) arr.get(1)).byteValue() & 255)) + 2;
            }
        }
    }
}
