/*
 * Abstract buffer for a c1_2 subtype T: subclasses build a T from a byte list in create and return
 * a type code, while position (starting at -1), data and callback are public fields.
 */
package encoder;

import androidx.camera.video.internal.encoder.c1_2;

import core.Unit2;

import java.util.List;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import function.TwoArgFunction;

public abstract class EncoderBuffer<T extends c1_2> {
    @NonNull2
    public abstract T create(@NonNull2 List<Byte> payload);

    public abstract int getType();

    public int position = -1;
    @Nullable2
    public List<Byte> data;
    @Nullable2
    public TwoArgFunction<? super T, ? super Boolean, Unit2> callback;
}
