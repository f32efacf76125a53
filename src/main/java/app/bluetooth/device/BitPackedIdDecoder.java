/*
 * Decodes an array of packed ints into a list of known two-digit ids. Each element is split into
 * four 2-bit fields, highest pair first, and each field yields one candidate. The candidate's tens
 * digit is the element's 1-based position and its units digit is the field's 1-based slot, or 0
 * when the field is zero. A candidate is kept only if it appears in knownIds, so the output keeps
 * input order and slot order. It is empty when the input is empty or nothing matches.
 */
package app.bluetooth.device;

import java.util.ArrayList;

public final class BitPackedIdDecoder extends com.evmero.protocol.a_2 {
    /**
     * No entry ends in 0, so a zero field never produces an id; for example, the fourth element
     * can only yield 42.
     */
    public final int[] knownIds = new int[]{11, 12, 13, 14, 21, 22, 23, 33, 34, 42, 52, 63, 64};

    public final int[] decodeIds(int[] ids) {
        if (ids.length == 0) {
            return new int[0];
        }

        ArrayList decoded = new ArrayList();
        int i = 0;

        while (true) {
            // Reached only after every element is consumed; copies the boxed list into a primitive
            // array.
            while (i >= ids.length) {
                if (decoded.isEmpty()) {
                    return new int[0];
                }

                int[] result = new int[decoded.size()];
                int j = 0;
                while (true) {
                    if (j >= decoded.size()) {
                        return result;
                    }
                    result[j] = ((Integer) decoded.get(j)).intValue();
                    ++j;
                }
            }

            int packed = ids[i];
            ++i;
            // i has already been incremented, so the first element gets base 100 and the n-th gets
            // n*100; after dividing by 10 this becomes the tens digit n.
            int base = i * 100;
            int[] currentValues = new int[4];

            int slot;
            slots:
            for (slot = 0; slot < 4; ++slot) {
                int mask;
                switch (slot) {
                    case 0:
                        mask = -64;
                        break;
                    case 1:
                        mask = 48;
                        break;
                    case 2:
                        mask = 12;
                        break;
                    case 3:
                        mask = 3;
                        break;
                    default:
                        mask = 0;
                }

                // Two bits per slot, highest pair first
                int bits = (packed & mask) >> 6 - slot * 2;
                int prefix;
                if (bits == 0) {
                    prefix = 0;
                } else {
                    prefix = slot + 1;
                }

                // Worked example for the first element 193: slot 0 gives bits 3, prefix 1 and
                // value 113, so id 11. Slot 3 gives bits 1, prefix 4 and value 141, so id 14.
                // Slots 1 and 2 give 100, or 10, which is dropped; the result is {11, 14}.
                currentValues[slot] = prefix * 10 + base + bits;

                for (int k = 0; k < this.knownIds.length; ++k) {
                    if (this.knownIds[k] == currentValues[slot] / 10) {
                        decoded.add(Integer.valueOf(currentValues[slot] / 10));
                        // Leaves the table scan at the first match, so each slot adds at most one
                        // id.
                        continue slots;
                    }
                }
            }
        }
    }
}
