package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

/**
 * One normalisation step: finds spans of a text and rewrites each.
 */
public interface Replace {
    /**
     * Returns [start, end, start, end, ...] of the spans to rewrite, or null for none.
     */
    ArrayList<Integer> extract(String text);

    String replace(String text, int idx1, int idx2) throws Exception;
}
