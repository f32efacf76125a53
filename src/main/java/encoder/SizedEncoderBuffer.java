/*
 * Abstract EncoderBuffer that also takes a payload through fill and reports a capacity and a
 * count.
 */
package encoder;

import androidx.camera.video.internal.encoder.c1_2;

import java.util.List;

import app.annotation3.NonNull2;

public abstract class SizedEncoderBuffer<T extends c1_2> extends EncoderBuffer<T> {
    public abstract void fill(@NonNull2 List<Byte> payload);

    public abstract int getCapacity();

    public abstract int getCount();
}
