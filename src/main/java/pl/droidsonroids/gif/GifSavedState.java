/*
 * Saves and restores the playback state of a View's GIF drawables. Each drawable gets one long
 * array taken from its info handle, or null if it is not a GifDrawable. The parcel holds a count
 * followed by each array, and the arrays are read back in that same order.
 */
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import annotation.NonNull;

public final class GifSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<GifSavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new GifSavedState(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GifSavedState[size];
        }
    };
    public final long[][] savedFrames;

    public GifSavedState(Parcel parcel) {
        super(parcel);
        this.savedFrames = new long[parcel.readInt()][];

        for(int i = 0; i < this.savedFrames.length; ++i) {
            this.savedFrames[i] = parcel.createLongArray();
        }

    }

    public GifSavedState() {
        super((Parcel)null);

        if (true) {
            throw null;
        }
    }

    public GifSavedState(Parcelable superState, Drawable... drawables) {
        super(superState);
        // Slots follow the order of the drawables passed in, so restoreDrawableState must be
        // called with the same index for each drawable.
        this.savedFrames = new long[drawables.length][];

        for(int i = 0; i < drawables.length; ++i) {
            if (drawables[i] instanceof GifDrawable) {
                this.savedFrames[i] = ((GifDrawable)drawables[i]).infoHandle.getSavedState();
            } else {
                this.savedFrames[i] = null;
            }
        }

    }

    public final void restoreDrawableState(Drawable drawable, int index) {
        long[] frames = this.savedFrames[index];
        // Null slots and non-GIF drawables are skipped, so a drawable that had no saved state is
        // left untouched.
        if (frames != null && drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable)drawable;
            gifDrawable.resumeFromState(gifDrawable.infoHandle.restoreSavedState(frames, gifDrawable.buffer));
        }

    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.savedFrames.length);
        long[][] frames = this.savedFrames;
        int count = frames.length;

        for(int i = 0; i < count; ++i) {
            // A null slot survives the round trip because Parcel writes a negative length for a
            // null array and createLongArray then returns null.
            parcel.writeLongArray(frames[i]);
        }

    }
}
