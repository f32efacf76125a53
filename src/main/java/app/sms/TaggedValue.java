/*
 * Immutable pairing of an int type tag, constrained by @SmsTypeMarker, with an optional value.
 */
package app.sms;

import app.annotation3.Nullable2;

public final class TaggedValue {
    @SmsTypeMarker
    public final int type;
    @Nullable2
    public final Object value;

    public TaggedValue(@SmsTypeMarker int type, @Nullable2 Object value) {
        this.type = type;
        this.value = value;
    }
}
