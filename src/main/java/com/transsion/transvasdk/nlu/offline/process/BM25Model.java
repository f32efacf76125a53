package com.transsion.transvasdk.nlu.offline.process;

import android.content.Context;

import com.transsion.transvasdk.nlu.offline.regex.CPair;
import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Okapi BM25 over the FAQ corpus: every question of an FAQ intent (first of the pair) and every
 * device-helper question (second, intent "DeviceHelper") is one document; a query gets the intent
 * of its best-scoring document. A negative idf is raised to epsilon times the mean idf.
 */
public class BM25Model {
    private static final String DEVICE_HELPER = "DeviceHelper";
    private final float k1;
    private final float b;
    private final List<Map<String, Integer>> docFreqs = new ArrayList<>();
    private final List<Integer> docLengths = new ArrayList<>();
    private final List<String> docIntents = new ArrayList<>();
    private final Map<String, Double> idf = new HashMap<>();
    private double avgDocLength;

    public BM25Model(CPair<Map<String, ArrayList<String>>, List<String>> corpus, float k1, float b, float epsilon,
                     Context context) {
        this.k1 = k1;
        this.b = b;
        if (corpus.first != null) {
            for (Map.Entry<String, ArrayList<String>> e : corpus.first.entrySet()) {
                for (String question : e.getValue()) {
                    addDocument(question, e.getKey());
                }
            }
        }
        if (corpus.second != null) {
            for (String question : corpus.second) {
                addDocument(question, DEVICE_HELPER);
            }
        }
        computeIdf(epsilon);
    }

    private void addDocument(String text, String intent) {
        Map<String, Integer> freqs = new HashMap<>();
        List<String> words = tokenize(text);
        for (String w : words) {
            Integer n = freqs.get(w);
            freqs.put(w, n == null ? 1 : n + 1);
        }
        docFreqs.add(freqs);
        docLengths.add(words.size());
        docIntents.add(intent);
    }

    private void computeIdf(float epsilon) {
        int n = docFreqs.size();
        long total = 0;
        Map<String, Integer> containing = new HashMap<>();
        for (int i = 0; i < n; i++) {
            total += docLengths.get(i);
            for (String w : docFreqs.get(i).keySet()) {
                Integer c = containing.get(w);
                containing.put(w, c == null ? 1 : c + 1);
            }
        }
        avgDocLength = n == 0 ? 0 : (double) total / n;
        double idfSum = 0;
        List<String> negative = new ArrayList<>();
        for (Map.Entry<String, Integer> e : containing.entrySet()) {
            double value = Math.log(n - e.getValue() + 0.5) - Math.log(e.getValue() + 0.5);
            idf.put(e.getKey(), value);
            idfSum += value;
            if (value < 0) {
                negative.add(e.getKey());
            }
        }
        double floor = idf.isEmpty() ? 0 : epsilon * idfSum / idf.size();
        for (String w : negative) {
            idf.put(w, floor);
        }
    }

    static List<String> tokenize(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /** The intent of the best-scoring document, or null when no document shares a word with the query. */
    public RegexParseResult get_top_n(String query) {
        List<String> words = tokenize(query);
        double best = 0;
        int bestDoc = -1;
        for (int i = 0; i < docFreqs.size(); i++) {
            Map<String, Integer> freqs = docFreqs.get(i);
            double lengthNorm = k1 * (1 - b + b * docLengths.get(i) / avgDocLength);
            double score = 0;
            for (String w : words) {
                Integer f = freqs.get(w);
                if (f != null) {
                    score += idf.get(w) * (f * (k1 + 1)) / (f + lengthNorm);
                }
            }
            if (score > best) {
                best = score;
                bestDoc = i;
            }
        }
        if (bestDoc < 0) {
            return null;
        }
        RegexParseResult result = new RegexParseResult("faq", docIntents.get(bestDoc), "", new ArrayList<>());
        result.setQuery(query);
        result.setDealby("bm25");
        return result;
    }
}
