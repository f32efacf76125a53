/*
 * Null-aware comparison helpers. create builds a SelectorComparator from one or more selector
 * functions and rejects an empty list. compare orders two Comparables with null first.
 */
package app.util.range;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import kotlin.jvm.functions.Function1;

public class IntCompareUtil {
    @NonNull2
    public static final SelectorComparator create(@NonNull2 Function1... selectors) {
        if (selectors.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new SelectorComparator(selectors);
    }

    /**
     * The same reference, including both null, gives 0.
     */
    public static final int compare(@Nullable2 Comparable bValue, @Nullable2 Comparable aValue) {
        if (bValue == aValue) {
            return 0;
        }
        if (bValue == null) {
            return -1;
        }
        if (aValue == null) {
            return 1;
        }
        return bValue.compareTo(aValue);
    }
}
