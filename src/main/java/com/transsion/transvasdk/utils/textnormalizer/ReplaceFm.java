/*
 * Only when the text mentions modulation, or turn, switch, open, listen or hear followed later by
 * channel, runs of spaced single-digit words or "point" are collapsed into one digit string.
 * extract returns null otherwise, which executeReplace treats as no change.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceFm implements Replace {
    private ReTool keyReTool;
    private ReTool extractSingleNumReTool;
    private Resource resource;

    public ReplaceFm(Resource resource) {
        keyReTool = new ReTool("(modulation)|((turn|switch|open|listen|hear).*channel)");
        String extractRe = " (("+resource.onesRe+"|point) )+";
        extractSingleNumReTool = new ReTool(extractRe);
        this.resource = resource;
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        if (keyReTool.inside(text)) {
            return extractSingleNumReTool.extractStr(text);
        }

        return null;
    }

    @Override
    public String replace(String text, int idx1, int idx2) throws Exception {
        String sub = text.substring(idx1, idx2).trim();
        String numberStr = "";
        String[] rawNumberStrs = sub.split(" ");
        for (int i = 0; i < rawNumberStrs.length; i++) {
            // "point" adds nothing, so the digits on both sides join directly: "one zero one point
            // five" gives the onesNums entries for 1, 0, 1 and 5 run together.
            if (rawNumberStrs[i].equals("point")) {
                numberStr += "";
            } else{
                numberStr += resource.onesNums.get(rawNumberStrs[i]);
            }
        }
        return " "+numberStr+" ";
    }
}
