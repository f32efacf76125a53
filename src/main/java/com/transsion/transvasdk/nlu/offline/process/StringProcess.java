package com.transsion.transvasdk.nlu.offline.process;

import java.util.Locale;

/**
 * Prepares a query for the offline rules: lower case, punctuation other than apostrophes, colons
 * and dots between digits turned into spaces, runs of spaces collapsed.
 */
public class StringProcess {
    public String process(String query) {
        if (query == null) {
            return "";
        }
        String s = query.toLowerCase(Locale.US);
        s = s.replaceAll("(?<![0-9])[.:]|[.:](?![0-9])", " ");
        s = s.replaceAll("[^\\p{L}\\p{N}'.:]+", " ");
        return s.trim().replaceAll(" +", " ");
    }
}
