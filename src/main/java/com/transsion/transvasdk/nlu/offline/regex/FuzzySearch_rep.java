package com.transsion.transvasdk.nlu.offline.regex;

/**
 * Similarity of two strings from 0 to 100: (total length - edit distance) / total length, where
 * replacing a character costs 2 (an insertion and a deletion).
 */
public class FuzzySearch_rep {
    public int ratio(String s1, String s2) {
        int total = s1.length() + s2.length();
        if (total == 0) {
            return 100;
        }
        int[] prev = new int[s2.length() + 1];
        int[] cur = new int[s2.length() + 1];
        for (int j = 0; j <= s2.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= s1.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= s2.length(); j++) {
                int sub = prev[j - 1] + (s1.charAt(i - 1) == s2.charAt(j - 1) ? 0 : 2);
                cur[j] = Math.min(sub, Math.min(prev[j], cur[j - 1]) + 1);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return (int) Math.round(100.0 * (total - prev[s2.length()]) / total);
    }
}
