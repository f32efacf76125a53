/*
 * Holds its own copy of a list, plus an int value and a flag that is always false. Equality and
 * hashCode use only items and active, so two lists with equal items but different values are
 * equal.
 */
package app.keys;

import java.util.ArrayList;

public final class ItemList {
    public final boolean active;
    public final ArrayList items;
    public final int value;

    public ItemList(int value, ArrayList list) {
        ArrayList copy = new ArrayList<>();
        this.items = copy;
        copy.addAll(list);
        this.value = value;
        this.active = false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList itemList = (ItemList) obj;
        return this.items.equals(itemList.items) && this.active == itemList.active;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.active).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the list inside braces, e.g. "{ [1, 2] }".
        return "{ " + this.items + " }";
    }
}
