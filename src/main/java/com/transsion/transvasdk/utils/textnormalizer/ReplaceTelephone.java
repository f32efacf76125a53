/*
 * Only when a calling or SIM keyword is present, extracts number spans and rewrites them as
 * digits. keyReTool is public because English2Digits also reads it to decide whether the previous
 * utterance is used as context.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceTelephone implements Replace {
    public ReTool keyReTool;
    private ReTool extractNumReTool;
    private Resource resource;
    private En2An en2An;

    public ReplaceTelephone(Resource resource, En2An en2An) {
        keyReTool = new ReTool(" (phone|call|dial|redial|contact|with card|sim|simcard|line|use card|fone) ");
        String numRe = resource.onesRe;
        String exRe = "((" + en2An.numTwice + ")| ((" + resource.allNumRe + "";
        extractNumReTool = new ReTool(exRe);
        this.resource = resource;
        this.en2An = en2An;
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        if (keyReTool.inside(text)) {
            return extractNumReTool.extractStr(text);
        }
        return null;
    }

    @Override
    public String replace(String text, int idx1, int idx2) throws Exception {
        // The span is first converted as a whole number, so "two hundred and five" becomes 205.
        // Any exception falls through to reading it digit by digit.
        try{
            return " "+en2An.convert(text.substring(idx1,idx2).trim())+" ";
        }catch (Exception e){}
        String sub = text.substring(idx1, idx2).trim();
        String ans = "";
        String[] words = sub.split(" ");
        // The fallback joins each word's value with nothing in between, so three spoken fives
        // become "555". Empty pieces from double spaces add nothing.
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals("")) {
                ans += "";
            } else {
                ans += resource.getKeyFromAll(words[i]);
            }
        }
        ans = " " + ans + " ";
        return ans;
    }
}
