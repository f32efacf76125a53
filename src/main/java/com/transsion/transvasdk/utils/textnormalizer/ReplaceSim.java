/*
 * Rewrites the ones word after "sim", "simcard", "card" or "line" as its number, for example " sim
 * two " as " sim 2 ". If the lookup gives null, the span is left as it was.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceSim implements Replace {
    private ReTool extractSimReTool;
    private Resource resource;

    public ReplaceSim(Resource resource) {
        extractSimReTool = new ReTool(" (sim|simcard|card|line) (" + resource.onesRe + ") ");
        this.resource = resource;
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        return extractSimReTool.extractStr(text);
    }

    @Override
    public String replace(String text, int idx1, int idx2) throws Exception{
        String sub = text.substring(idx1, idx2).trim();
        String[] words = sub.split(" ");
        Integer num = resource.getKeyFromAll(words[1]);
        if (num != null) {
            return " " + words[0] + " " + Integer.toString(num) + " ";
        }
        return text.substring(idx1, idx2);
    }
}
