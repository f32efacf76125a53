/*
 * Copies the given shorts at construction; a null array throws NullPointerException.
 */
package app.values;

import crypto.BaseKey;

public final class ShortArrayValue extends BaseKey {

    public final short[] values;

    public ShortArrayValue(short[] values) {
        super(true);
        this.values = values.clone();

    }

}
