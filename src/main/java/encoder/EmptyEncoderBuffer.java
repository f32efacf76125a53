/*
 * Abstract EncoderBuffer subtype that adds no members of its own.
 */
package encoder;

import androidx.camera.video.internal.encoder.c1_2;

public abstract class EmptyEncoderBuffer<T extends c1_2> extends EncoderBuffer<T> {
}
