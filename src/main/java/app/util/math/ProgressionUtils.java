package app.util.math;

import core.r_2;

/**
 * Helper for computing the last element of a range based on the
 * range's start, end and step.
 *
 */
public final class ProgressionUtils {

    /**
     * Returns the last element of the progression that runs from `start` towards `end`
     * with the given `step`. The result never passes `end` and may be equal to it.
     *
     * @param start The first element in the progression
     * @param end   The bound of the progression
     * @param step  The difference between progression elements, positive or negative
     * @return The last element on the basis of the parameters
     * @throws IllegalArgumentException if `step` is zero
     */
    @r_2
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step <= 0) {
            if (step < 0) {
                if (start <= end) {
                    return end;
                } else {
                    step = -step;
                    int remainder = start % step;
                    int startMod;
                    if (remainder < 0) {
                        startMod = remainder + step;
                    } else {
                        startMod = remainder;
                    }

                    remainder = end % step;
                    if (remainder < 0) {
                        remainder += step;
                    }

                    startMod -= remainder;
                    remainder = startMod;
                    if (startMod < 0) {
                        remainder = startMod + step;
                    }

                    return end + remainder;
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
        } else if (start >= end) {
            return end;
        } else {
            int endMod = end % step;
            if (endMod < 0) {
                endMod += step;
            }

            int startMod = start % step;
            if (startMod < 0) {
                startMod += step;
            }

            endMod -= startMod;
            startMod = endMod;
            if (endMod < 0) {
                startMod = endMod + step;
            }

            return end - startMod;
        }
    }
}
