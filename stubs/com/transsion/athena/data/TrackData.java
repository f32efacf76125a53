// Stand-in for the data class of the phone maker's analytics SDK (Athena), which is not had here:
// the values of one event, carried across processes as a Parcelable.
package com.transsion.athena.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TrackData implements Parcelable {
    private final Bundle values;

    public TrackData() {
        values = new Bundle();
    }

    private TrackData(Bundle values) {
        this.values = values;
    }

    public TrackData add(String key, Bundle value) {
        values.putBundle(key, value);
        return this;
    }

    /** The values added so far. */
    public Bundle getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<TrackData> CREATOR = new Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel source) {
            return new TrackData(source.readBundle(TrackData.class.getClassLoader()));
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };
}
