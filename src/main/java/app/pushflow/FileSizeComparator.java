/*
 * Orders PushFile objects by pendingSize, largest first, because the second argument's size is
 * compared against the first's.
 */
package app.pushflow;

import java.util.Comparator;

public final class FileSizeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        PushFile pushFile1 = (PushFile) o1;
        PushFile pushFile2 = (PushFile) o2;
        Long size1 = pushFile1.pendingSize;
        Long size2 = pushFile2.pendingSize;
        return Long.compare(size2 , size1);
    }
}
