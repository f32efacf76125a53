/*
 * Rebuilds GoogleMapOptions from a Parcel. A loop reads tagged fields until the parcel position
 * reaches a bound computed at the start, and stores each value by its id. All values then go to
 * the GoogleMapOptions constructor in ascending id order. Fields missing from the parcel keep
 * their starting values: -1 for the byte fields, 0 for field4, and null for the object and boxed
 * fields. newArray supplies the typed array that Parcelable needs for arrays of these options.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads headers until dataPosition reaches this value, and the value is
        // handed to SafeParcelReader.l once the loop ends.
        final int end = SafeParcelReader.x(parcel);
        CameraPosition cameraPosition = null;
        Float field16 = null;
        Float field17 = null;
        LatLngBounds bounds = null;
        Integer use = null;
        String field21 = null;
        // Byte fields start at -1, so an id that never appears in the parcel still reaches the
        // constructor as -1 rather than 0.
        byte field2 = -1;
        byte field3 = -1;
        int field4 = 0;
        byte field6 = -1;
        byte field7 = -1;
        byte field8 = -1;
        byte field9 = -1;
        byte field10 = -1;
        byte field11 = -1;
        byte field12 = -1;
        byte field14 = -1;
        byte field15 = -1;
        byte field19 = -1;
        // Ids may come in any order; if the same id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the case key: a header of
            // 65556 (65536 + 20) selects case 20.
            switch ((char)header)
            {
                // Ids with no case here, such as 1 or 13, go to SafeParcelReader.w and leave every
                // stored value unchanged.
                default: {
                    SafeParcelReader.w(parcel, header);
                    break;
                }
                case 2: {
                    field2 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 4: {
                    // Id 4 is the only plain int field, and it defaults to 0 rather than -1.
                    field4 = SafeParcelReader.s(parcel, header);
                    break;
                }
                case 5: {
                    cameraPosition = SafeParcelReader.f(parcel, header, CameraPosition.CREATOR);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 10: {
                    field10 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 11: {
                    field11 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 12: {
                    field12 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 14: {
                    field14 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 15: {
                    field15 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 16: {
                    // Ids 16 and 17 are boxed Floats, so an absent value stays null.
                    field16 = SafeParcelReader.q(parcel, header);
                    break;
                }
                case 17: {
                    field17 = SafeParcelReader.q(parcel, header);
                    break;
                }
                case 18: {
                    bounds = SafeParcelReader.f(parcel, header, LatLngBounds.CREATOR);
                    break;
                }
                case 19: {
                    field19 = SafeParcelReader.n(parcel, header);
                    break;
                }
                case 20: {
                    // Optional int: a zero size means the value is absent
                    final int size = SafeParcelReader.v(parcel, header);
                    Integer readValue;
                    if (size == 0) {
                        readValue = null;
                    }
                    else {
                        SafeParcelReader.y(parcel, size, 4);
                        readValue = parcel.readInt();
                    }
                    use = readValue;
                    break;
                }
                case 21: {
                    field21 = SafeParcelReader.g(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.l(parcel, end);
        // Id 13 has no slot, so the constructor gets 19 values: one for each id from 2 to 21
        // except 13.
        return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, bounds, field19, use, field21);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Every element starts null; a negative size throws NegativeArraySizeException.
        return new GoogleMapOptions[size];
    }
}
