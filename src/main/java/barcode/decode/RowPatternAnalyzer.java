/*
 * Base for row pattern readers that supplies reusable scratch arrays and static helpers. The
 * helpers nudge per-section counts, check a four-section count set, and find the first stored
 * pattern close enough to a run sequence. The helpers work only on their arguments, while the
 * instance arrays are shared storage.
 */
package barcode.decode;

import com.google.zxing.NotFoundException;

import reader.PatternReader;

/**
 * 行图案分析辅助基类。
 */
public abstract class RowPatternAnalyzer
extends PatternReader {
    public final int[] sectionCounts = new int[4];
    public final int[] runLengths = new int[8];
    public final float[] minVariances = new float[4];
    public final float[] maxVariances = new float[4];
    /**
     * Each is half the length of runLengths, so 4 entries.
     */
    public final int[] leftRuns = new int[runLengths.length / 2];
    public final int[] rightRuns = new int[runLengths.length / 2];

    /**
     * 在给定差异数组中找到最小值索引并将对应计数减 1。
     */
    public static void decrementSmallest(float[] variances, int[] counts) {
        float min = variances[0];
        int smallestIndex = 0;
        // Ties keep the lowest index because the test is strict; variances must have at least
        // counts.length entries.
        for (int groupIndex = 1; groupIndex < counts.length; ++groupIndex) {
            float variance = variances[groupIndex];
            if (!(variance < min)) continue;
            min = variance;
            smallestIndex = groupIndex;
        }
        --counts[smallestIndex];
    }

    /**
     * 在给定差异数组中找到最大值索引并将对应计数加 1。
     */
    public static void incrementLargest(float[] variances, int[] counts) {
        float max = variances[0];
        int largestIndex = 0;
        // Same tie rule as decrementSmallest: the first largest value wins.
        for (int groupIndex = 1; groupIndex < counts.length; ++groupIndex) {
            float variance = variances[groupIndex];
            if (!(variance > max)) continue;
            max = variance;
            largestIndex = groupIndex;
        }
        ++counts[largestIndex];
    }

    /**
     * 检查四段计数的比例与最大/最小值之比是否在允许范围内。
     */
    public static boolean isValidPattern(int[] sectionCounts) {
        int count1 = sectionCounts[0] + sectionCounts[1]; // 前两段计数之和
        int count2 = count1 + sectionCounts[2] + sectionCounts[3]; // 四段计数总和
        float proportion = (float)count1 / (float)count2; // 前两段所占比例
        // Example: counts 5, 6, 1, 1 give 11/13, about 0.846, so the range passes, and max 6 is
        // below 10 times min 1, so the result is true. An all-zero array gives NaN here and
        // returns false.
        if (proportion >= 0.7916667f && proportion <= 0.89285713f) { // 如果比例符合期望
            int maxCount = Integer.MIN_VALUE;
            int minCount = Integer.MAX_VALUE;
            for (int count : sectionCounts) {
                if (count > maxCount) {
                    maxCount = count;
                }
                if (count < minCount) {
                    minCount = count;
                }
            }
            return maxCount < minCount * 10;
        }
        return false;
    }

    /**
     * 在模式列表中找到与候选 counts 匹配的索引；若无匹配抛出 NotFoundException。
     */
    public static int findBestMatch(int[][] patterns, int[] seq) throws NotFoundException {
        for (int rowIndex = 0; rowIndex < patterns.length; ++rowIndex) {
            int[] pattern = patterns[rowIndex];
            // Rows are tried in order and the first whose variance is under 0.2 wins, even if a
            // later row scores lower.
            if (!(PatternReader.patternMatchVariance(seq, pattern, 0.45f) < 0.2f)) continue;
            return rowIndex;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
