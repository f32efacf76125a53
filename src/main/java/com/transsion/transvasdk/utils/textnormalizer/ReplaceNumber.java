/*
 * Rewrites spans found by En2An's inputReTool. Single words become digits directly, and multi-word
 * spans go through En2An.convert.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceNumber implements Replace {
    private Resource resource;
    private ReTool reTool;
    private En2An en2An;


    public ReplaceNumber(Resource resource, En2An en2An) {
        this.en2An = en2An;
        reTool = this.en2An.inputReTool;
        this.resource = resource;
    }

    private String en2AnConvert(String context) {
        try {
            return " " + en2An.convert(context.trim()) + " ";
        } catch (Exception e) {
            return context;
        }
    }

    @Override
    public ArrayList<Integer> extract(String text) {
        return reTool.extractStr(text);
    }

    @Override
    public String replace(String text, int idx1, int idx2) {
        String sub = text.substring(idx1, idx2);
        String subTrim = sub.trim();
        int size = subTrim.split(" ").length;
        // post holds the text before the span and pre the text after it.
        String post = text.substring(0, idx1).trim();
        String pre = text.substring(idx2, text.length()).trim();
        String full = post + "" + pre;
        if (size == 1) {
            if (resource.tenReTool.match(subTrim) || resource.tensReTool.match(subTrim))
                return " " + resource.getKeyFromAll(subTrim).toString() + " ";
            else if (resource.onesReTool.match(subTrim)) {
                // A lone "one" stays a word unless the context fits a numeric reading: after
                // "simcard", "card" or "sim", anywhere near "volume" or "brightness", or before
                // "minute", "hour" or "second".
                if (subTrim.equals("one")) {
                    if (post.contains("simcard") || post.endsWith("card") || full.contains("volume") || full.contains("brightness") || pre.startsWith("minute") || pre.startsWith("hour") || pre.startsWith("second")||post.endsWith("sim")) {
                        return " 1 ";
                    }
                    return " one ";
                }
                return " " + resource.getKeyFromAll(subTrim).toString() + " ";
            }
            return sub;
        } else {
            // Multi-word spans are converted by En2An. If conversion fails, the span is returned
            // untouched.
            return en2AnConvert(sub);
        }
    }
}
