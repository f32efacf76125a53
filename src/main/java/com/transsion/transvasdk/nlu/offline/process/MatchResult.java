package com.transsion.transvasdk.nlu.offline.process;

/**
 * Whether a word list matched, and the domain of the result it matched for.
 */
public class MatchResult {
    public boolean matched;
    public String domain;

    public MatchResult(boolean matched, String domain) {
        this.matched = matched;
        this.domain = domain;
    }
}
