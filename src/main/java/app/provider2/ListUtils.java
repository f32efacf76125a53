package app.provider2;

import java.util.ArrayList;

public final class ListUtils {
    /**
     * Adds value to the list and returns the sum of the last two arguments.
     */
    public static int addToListAndSum(int value, ArrayList list, int sum, int threshold) {
        list.add(Integer.valueOf(value));
        return sum + threshold;
    }

}
