package com.transsion.transvasdk.nlu.offline.regex;

/**
 * One candidate of a pair list with the score it got against the query.
 */
public class ExtractedResult implements Comparable<ExtractedResult> {
    private final String string;
    private final int score;
    private final int index;

    public ExtractedResult(String string, int score, int index) {
        this.string = string;
        this.score = score;
        this.index = index;
    }

    public String getString() {
        return string;
    }

    public int getScore() {
        return score;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int compareTo(ExtractedResult o) {
        return Integer.compare(this.score, o.score);
    }

    @Override
    public String toString() {
        return "(string: " + string + ", score: " + score + ", index: " + index + ")";
    }
}
