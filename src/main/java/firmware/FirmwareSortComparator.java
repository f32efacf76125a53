/*
 * Orders FirmwareImageInfo objects ascending by their mutable sort field, returning the difference
 * of the two values.
 */
package firmware;

import java.util.Comparator;

public final class FirmwareSortComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        FirmwareImageInfo lhsImageInfo = (FirmwareImageInfo) lhs;
        FirmwareImageInfo rhsImageInfo = (FirmwareImageInfo) rhs;
        return lhsImageInfo.sort - rhsImageInfo.sort;
    }
}
