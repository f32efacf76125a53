package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regex with the three checks the normalisers use.
 */
public class ReTool {
    private final Pattern pattern;

    public ReTool(String re) {
        pattern = Pattern.compile(re);
    }

    public boolean inside(String text) {
        return pattern.matcher(text).find();
    }

    public boolean match(String text) {
        return pattern.matcher(text).matches();
    }

    /**
     * Start and end of every match, in order: [start, end, start, end, ...].
     */
    public ArrayList<Integer> extractStr(String text) {
        ArrayList<Integer> idxs = new ArrayList<>();
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            idxs.add(matcher.start());
            idxs.add(matcher.end());
        }
        return idxs;
    }
}
