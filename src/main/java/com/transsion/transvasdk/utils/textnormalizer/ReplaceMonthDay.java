package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

/**
 * Turns a spoken day of a month into digits: " may the fifth " and " may fifth " become " may 5 ".
 */
public class ReplaceMonthDay implements Replace {
    private static final String MONTH_RE = "january|february|march|april|may|june|july|august|september|october|november|december";
    private static final String[] ORDINALS = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh",
            "eighth", "ninth", "tenth", "eleventh", "twelfth", "thirteenth", "fourteenth", "fifteenth", "sixteenth",
            "seventeenth", "eighteenth", "nineteenth", "twentieth"};
    private final Resource resource;
    private final ReTool reTool;

    public ReplaceMonthDay(Resource resource) {
        this.resource = resource;
        String ordinalRe = String.join("|", ORDINALS);
        reTool = new ReTool(" (" + MONTH_RE + ") (the )?((twenty|thirty) )?(" + ordinalRe + "|thirtieth) ");
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        return reTool.extractStr(text);
    }

    @Override
    public String replace(String text, int idx1, int idx2) {
        String[] words = text.substring(idx1, idx2).trim().split(" ");
        int day = 0;
        for (int i = 1; i < words.length; i++) {
            String w = words[i];
            if (w.equals("thirtieth")) {
                day += 30;
            } else if (resource.tensNums.containsKey(w)) {
                day += resource.tensNums.get(w);
            } else {
                for (int k = 0; k < ORDINALS.length; k++) {
                    if (ORDINALS[k].equals(w)) {
                        day += k + 1;
                    }
                }
            }
        }
        return " " + words[0] + " " + day + " ";
    }
}
