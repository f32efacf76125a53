/*
 * Turns "<digits> dollar(s)" into "$<digits>" and "<digits> percent" into "<digits>%", so "20
 * dollars" becomes "$20".
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceDollar implements Replace {
    private ReTool reTool;

    public ReplaceDollar() {
        // "dollars" is listed before "dollar", so the plural is consumed whole rather than leaving
        // a stray "s".
        reTool = new ReTool("([0-9]+ dollars|[0-9]+ dollar|[0-9]+ percent)");
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        return reTool.extractStr(text);
    }

    @Override
    public String replace(String text, int idx1, int idx2) throws Exception {
        String sub = text.substring(idx1, idx2);
        ReTool numKey = new ReTool("[0-9]+");
        ArrayList<Integer> rawIdxs = numKey.extractStr(sub);
        String number = sub.substring(rawIdxs.get(0), rawIdxs.get(1));
        if (sub.contains("dollar")) {
            return "$" + number;
        }
        return number + "%";
    }
}
