/*
 * Rebuilds an ApiFeatureRequest from a parcel by reading tagged fields until the end position
 * returned by SafeParcelReader.x. Field 1 is read as a list of Feature, field 2 as a boolean, and
 * fields 3 and 4 as strings. Any other field is handed to w, and l is called with the end position
 * once the loop stops.
 */
package app.feature.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        ArrayList features = null;
        String thirdString = null;
        String fourthString = null;
        // Fields missing from the parcel keep these defaults: a null list, null strings and false.
        boolean booleanField = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field, so a header of 0x00080003 goes
            // to case 3.
            switch ((char) header) {
                case 1:
                    features = SafeParcelReader.k(parcel, header, Feature.CREATOR);
                    break;
                case 2:
                    booleanField = SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    thirdString = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    fourthString = SafeParcelReader.g(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new ApiFeatureRequest(features, booleanField, thirdString, fourthString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApiFeatureRequest[i];
    }
}
