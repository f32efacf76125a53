package com.transsion.transvasdk.nlu.offline.regex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Ranks candidate pairs by how close they are to a query: each pair scores the best fuzzy ratio
 * (0 to 100) of its values against the query, and the results come best first, in list order on a
 * tie.
 */
public class CandidatePair {
    private final FuzzySearch_rep fuzzy = new FuzzySearch_rep();

    public List<ExtractedResult> sortPairs(String query, List<Map<String, String>> pairs) {
        List<ExtractedResult> results = new ArrayList<>();
        String q = query.toLowerCase();
        for (int i = 0; i < pairs.size(); i++) {
            String bestValue = "";
            int bestScore = -1;
            for (Object value : pairs.get(i).values()) {
                String s = String.valueOf(value);
                int score = fuzzy.ratio(q, s.toLowerCase());
                if (score > bestScore) {
                    bestScore = score;
                    bestValue = s;
                }
            }
            results.add(new ExtractedResult(bestValue, Math.max(bestScore, 0), i));
        }
        Collections.sort(results, (a, b) -> Integer.compare(b.score, a.score));
        return results;
    }
}
