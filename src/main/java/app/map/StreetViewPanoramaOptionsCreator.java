/*
 * Rebuilds StreetViewPanoramaOptions from a Parcel. It reads tagged fields until the parcel
 * position reaches a bound computed at the start, then passes them to the constructor in ascending
 * id order from 2 to 11. Unlike the map options reader, missing byte fields default to 0 here. The
 * camera, string, position, boxed int and source stay null when missing.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Loop limit; it is also passed to SafeParcelReader.l after the loop.
        final int end = SafeParcelReader.x(parcel);
        byte field6 = 0;
        byte field7 = 0;
        byte field8 = 0;
        byte field9 = 0;
        byte field10 = 0;
        StreetViewPanoramaCamera camera = null;
        String field3 = null;
        LatLng position = null;
        Integer use = null;
        StreetViewSource source = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // As in the map options reader, only the low 16 bits of the header choose the case, so
            // a header of 65539 (65536 + 3) is read as id 3, the String.
            switch ((char)header) {
                // Ids outside 2 to 11 land here and change no stored value; a repeated id
                // overwrites the earlier one.
                default: {
                    SafeParcelReader.w(parcel, header);
                    break;
                }
                case 2: {
                    camera = SafeParcelReader.f(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.g(parcel, header);
                    break;
                }
                case 4: {
                    position = SafeParcelReader.f(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 5: {
                    // Optional int: a zero size means the value is absent
                    final int size = SafeParcelReader.v(parcel, header);
                    if (size == 0) {
                        use = null;
                        break;
                    }
                    SafeParcelReader.y(parcel, size, 4);
                    use = parcel.readInt();
                    break;
                }
                // Ids 6 to 10 are bytes that stay 0 when missing.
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
                    source = SafeParcelReader.f(parcel, header, StreetViewSource.CREATOR);
                    break;
                }
            }
        }
        SafeParcelReader.l(parcel, end);
        // Ten values reach the constructor, one for each handled id.
        return new StreetViewPanoramaOptions(camera, field3, position, use, field6, field7, field8, field9, field10, source);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Elements start null; a negative size throws NegativeArraySizeException.
        return new StreetViewPanoramaOptions[size];
    }
}
