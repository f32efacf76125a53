/*
 * Holds a rank, a visibility flag and two hints; sorting these orders them by rank ascending,
 * because the comparison reads rank alone.
 */
package dial;

/**
 * 按rank升序排序，rank越小越靠前
 */
public final class RankedItem implements Comparable {

    public int rank = -1;
    public boolean visible = true;

    public int startHint = -1;

    public int workHint = -1;

    public RankedItem() {
        this.rank = -1;
        this.visible = true;
        this.startHint = -1;
        this.workHint = -1;
    }

    /**
     * Defaults are assigned first and then overwritten, so visible always ends true.
     */
    public RankedItem(int rank, int startHint, int workHint) {
        this.rank = -1;
        this.visible = true;
        this.startHint = -1;
        this.workHint = -1;
        this.rank = rank;
        this.visible = true;
        this.startHint = startHint;
        this.workHint = workHint;
    }

    /**
     * 按rank升序比较
     * @param obj the object to be compared.
     */
    @Override
    public int compareTo(Object obj) {
        // The cast is unchecked, so comparing with a non-RankedItem throws ClassCastException.
        // Explicit branches instead of subtraction avoid int overflow. For example, rank 2 against
        // 5 gives -1.
        int objRank = ((RankedItem) obj).rank;
        if (this.rank > objRank) {
            return 1;
        } else if (this.rank < objRank) {
            return -1;
        } else {
            return 0;
        }
    }
}
