/*
 * Rewrites spoken years and round hundreds into digits, e.g. " nineteen eighty four " into " 1984
 * ". extract returns spans only if the input holds a run of ones, teens or tens words, and the
 * spans it returns may also take in hundred and thousand. replace turns a two- or three-word span
 * into a space-padded number, or gives back the span's text unchanged.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceYear implements Replace {
    private ReTool maybeYearReTool;
    private ReTool extractYearReTool;

    private Resource resource;
    private En2An en2An;

    public ReplaceYear(Resource resource, En2An en2An) {
        String tmpMaybeYearStr = " ((" + resource.onesRe + "|" + resource.tenRe + "|" + resource.tensRe + ") )+";
        maybeYearReTool = new ReTool(tmpMaybeYearStr);

        tmpMaybeYearStr = " ((" + resource.onesRe + "|" + resource.tenRe + "|" + resource.tensRe + "|hundred|thousand) )+";
        extractYearReTool = new ReTool(tmpMaybeYearStr);

        this.resource = resource;
        this.en2An = en2An;
    }

    @Override
    public ArrayList<Integer> extract(String input) {
        if (maybeYearReTool.inside(input)) {
            return extractYearReTool.extractStr(input);
        } else {
            return null;
        }
    }

    @Override
    public String replace(String input, int start, int end) throws Exception {
        String[] tmpStr = input.substring(start, end).trim().split(" ");

        String tmpYear;
        // "five hundred" gives " 500 ".
        if (tmpStr.length == 2 && tmpStr[1].equals("hundred")) {
            tmpYear = " " + resource.getKeyFromAll(tmpStr[0]) + "00" + " ";
        } else if (tmpStr.length == 3) {
            // A scale word at the end multiplies the two words before it, e.g. "twenty five
            // hundred" gives 2500.
            if (tmpStr[2].equals("hundred") || tmpStr[2].equals("thousand")) {
                tmpYear = " " + en2An.convert(tmpStr[0] + " " + tmpStr[1])
                        + (tmpStr[2].equals("hundred") ? "00" : "000") + " ";
            } else if (resource.tenNums.containsKey(tmpStr[0])) {
                tmpYear = " " + resource.tenNums.get(tmpStr[0]) + en2An.convert(tmpStr[1] + " " + tmpStr[2]) + " ";
            } else if (tmpStr[0].equals("twenty")) {
                tmpYear = " 20" + en2An.convert(tmpStr[1] + " " + tmpStr[2]) + " ";
            } else {
                return input.substring(start, end);
            }
        } else {
            // Spans of any other word count keep their spoken form.
            return input.substring(start, end);
        }
        return tmpYear;
    }
}
