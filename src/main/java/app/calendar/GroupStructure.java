/*
 * Immutable value describing a group's shape: its child count plus whether it has a header and a
 * footer. equals, hashCode and toString all use these three fields.
 */
package app.calendar;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import format.StringFormatter;

public final class GroupStructure {
    public final int childrenCount;
    public final boolean hasFooter;
    public final boolean hasHeader;

    public GroupStructure(int childrenCount, boolean hasHeader, boolean hasFooter) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.childrenCount = childrenCount;
    }

    @Override
    public final boolean equals(@Nullable2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupStructure)) {
            return false;
        }
        GroupStructure groupStructure = (GroupStructure) o;
        // Two instances are equal only when the header flag, footer flag and child count all
        // match; null or any other type gives false.
        return this.hasHeader != groupStructure.hasHeader ? false : this.hasFooter != groupStructure.hasFooter ? false : this.childrenCount == groupStructure.childrenCount;
    }

    @Override
    public final int hashCode() {
        int header = this.hasHeader ? 1 : 0;
        int i = header * 31;
        int footer = this.hasFooter ? 1 : 0;
        // The hash folds in header, then footer, then count, with multiplier 31. For header true,
        // footer false and three children: 1*31=31, then (31+0)*31=961, then 961+3=964.
        return Integer.hashCode(this.childrenCount) + ((i + footer) * 31);
    }

    @Override
    @NonNull2
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupStructure(hasHeader=");
        stringBuilder.append(this.hasHeader);
        stringBuilder.append(", hasFooter=");
        stringBuilder.append(this.hasFooter);
        stringBuilder.append(", childrenCount=");
        return StringFormatter.appendAndBuild(stringBuilder, this.childrenCount, ')');
    }
}
