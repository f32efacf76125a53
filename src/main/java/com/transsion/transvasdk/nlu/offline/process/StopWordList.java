package com.transsion.transvasdk.nlu.offline.process;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stop words of app names, lower-cased.
 */
public class StopWordList {
    private final Set<String> words = new HashSet<>();

    public StopWordList(List<String> stopWords) {
        for (String w : stopWords) {
            words.add(w.trim().toLowerCase());
        }
    }
}
