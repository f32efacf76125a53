/*
 * Recreates zzq objects from a Parcel, passing null as the constructor's second argument, and
 * makes typed zzq arrays for Android's Parcelable machinery.
 */
package app.perfmon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.internal.zzq;

import annotation.NonNullParam;

public final class PerfParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(@NonNullParam Parcel parcel) {
        return new zzq(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
