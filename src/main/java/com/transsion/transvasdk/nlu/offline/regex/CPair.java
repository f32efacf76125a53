package com.transsion.transvasdk.nlu.offline.regex;

/**
 * A pair of two values.
 */
public class CPair<F, S> {
    public F first;
    public S second;

    public CPair() {
    }

    public CPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
