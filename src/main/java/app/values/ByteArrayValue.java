/*
 * Keeps its own copy of the given bytes, unaffected by later changes to the caller's array.
 */
package app.values;

import crypto.BaseKey;

import org.bouncycastle.util.Arrays;

public final class ByteArrayValue extends BaseKey {

    public final byte[] values;

    public ByteArrayValue(byte[] values) {
        super(false);
        this.values = Arrays.clone(values);
    }

}
