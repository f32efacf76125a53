package com.transsion.transvasdk.nlu.offline.regex;

/**
 * One candidate of a pair list with the score it got against the query and its place in the list.
 */
public class ExtractedResult {
    public final String string;
    public final int score;
    public final int index;

    public ExtractedResult(String string, int score, int index) {
        this.string = string;
        this.score = score;
        this.index = index;
    }
}
