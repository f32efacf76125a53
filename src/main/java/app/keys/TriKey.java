/*
 * Key made of two IntPair sides and a PatternGroup, any of which may be null. equals compares all
 * three with null-safe Objects.equals, and hashCode XORs their hashes, with null counting as 0.
 */
package app.keys;

import java.util.Objects;

import barcode.decode.IntPair;
import barcode.decode.PatternGroup;

public final class TriKey {
    public final PatternGroup index;
    public final IntPair left;
    public final IntPair right;

    public TriKey(IntPair left, IntPair right, PatternGroup patternGroup) {
        this.left = left;
        this.right = right;
        this.index = patternGroup;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TriKey)) {
            return false;
        }
        TriKey triKey = (TriKey) obj;
        return Objects.equals(this.left, triKey.left) && Objects.equals(this.right, triKey.right) && Objects.equals(this.index, triKey.index);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Because XOR is symmetric, swapping left and right gives the same hash even though the
        // keys are not equal.
        return Objects.hashCode(this.left) ^ Objects.hashCode(this.right) ^ Objects.hashCode(this.index);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("[ ");
        builder.append(this.left);
        builder.append(" , ");
        builder.append(this.right);
        builder.append(" : ");
        PatternGroup patternGroup = this.index;
        // The group is shown by its key field, e.g. "[ L , R : 7 ]", or as "null" when it is
        // absent.
        builder.append(patternGroup == null ? "null" : Integer.valueOf(patternGroup.key));
        builder.append(" ]");
        return builder.toString();
    }
}
