package com.transsion.transvasdk.nlu.offline.process;

import android.content.Context;

import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.List;

/**
 * Picks the entity-matched result among the regex parser's results for a query: the one with the
 * highest score, the earliest on a tie; null when the parser matched nothing.
 */
public class EntityMatcher {
    private final Context mContext;
    private final String mLanguage;

    public EntityMatcher(Context context, String language) {
        mContext = context;
        mLanguage = language;
    }

    public RegexParseResult match(List<RegexParseResult> regexList, String language, String activities) {
        RegexParseResult best = null;
        if (regexList == null) {
            return null;
        }
        for (RegexParseResult r : regexList) {
            if (r != null && (best == null || r.getScore() > best.getScore())) {
                best = r;
            }
        }
        return best;
    }
}
