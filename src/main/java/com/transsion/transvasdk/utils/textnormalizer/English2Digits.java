/*
 * Normalizes a recognized English utterance by running one fixed sequence of Replace passes, each
 * of which finds spans with extract and rewrites them with replace. convertWithPre can take the
 * previous utterance as context. If only pre plus text contains a trigger (volume, an alarm key or
 * a telephone key), the passes run over the joined string but rewrite only spans that start inside
 * the new text, and the context is then cut off again.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import android.util.Log;

import com.transsion.transvasdk.utils.DebugMode;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class English2Digits {
    public static final String TAG = "VASports-English2Digits";
    private Resource resource;
    private En2An en2AnCor;
    private ReplaceSim simCor;
    private ReplaceNumber replaceNumberCor;
    private ReplaceDollar replaceDollarCor;
    private ReplaceTime replaceAlarmCor;
    private ReplaceDouble replaceDoubleCor;
    private ReplaceYear replaceYearCor;
    private ReplaceTelephone replaceTelephoneCor;
    private ReplaceNumPointNum replaceNumPointNumCor;
    private ReplaceFm replaceFmCor;
    private ReplaceMonthDay replaceMonthDayCor;

    /**
     * All passes share one Resource, and the number, time, year and telephone passes share one
     * En2An instance.
     */
    public English2Digits() {
        resource = new Resource();
        en2AnCor = new En2An(resource);
        simCor = new ReplaceSim(resource);
        replaceNumberCor = new ReplaceNumber(resource, en2AnCor);
        replaceDollarCor = new ReplaceDollar();
        replaceAlarmCor = new ReplaceTime(resource, en2AnCor);
        replaceDoubleCor = new ReplaceDouble(resource);
        replaceYearCor = new ReplaceYear(resource, en2AnCor);
        replaceTelephoneCor = new ReplaceTelephone(resource, en2AnCor);
        replaceNumPointNumCor = new ReplaceNumPointNum();
        replaceFmCor = new ReplaceFm(resource);
        replaceMonthDayCor = new ReplaceMonthDay(resource);
    }

    /**
     * extract returns flat [left, right] pairs. The gaps between pairs are copied unchanged and
     * each span is rewritten. A null or empty list, or any exception, leaves the whole text of
     * this pass unchanged.
     */
    private String executeReplace(String text, Replace correct, int beginIndex) {
        try {
            ArrayList<Integer> idxs = correct.extract(text);
            if (idxs == null) {
                return text;
            }
            if (idxs.size() == 0) {
                return text;
            }
            String result = "";
            int startIdx = 0;
            for (int i = 0; i < idxs.size() / 2; i++) {
                int leftIdx = idxs.get(i * 2);
                int rightIdx = idxs.get(i * 2 + 1);
                result += text.substring(startIdx, leftIdx);
                // Spans starting before beginIndex lie in the context prefix and are copied
                // verbatim, so that prefix keeps its exact length.
                if (leftIdx >= beginIndex) {
                    result += correct.replace(text, leftIdx, rightIdx);
                } else {
                    result += text.substring(leftIdx, rightIdx);
                }

                startIdx = rightIdx;
            }
            result += text.substring(startIdx, text.length());
            return result;
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Checks for the same three triggers that decide whether the previous utterance is used as
     * context.
     */
    private boolean isSpecificScene(String text) {
        if (text.contains(" volume ")) {
            return true;
        }
        if (replaceAlarmCor.interestedKeyReTool.inside(text)) {
            return true;
        }
        if (replaceTelephoneCor.keyReTool.inside(text)) {
            return true;
        }
        return false;
    }

    /**
     * Commas and periods turn into spaces and runs of spaces collapse to one, so any decimal point
     * written in digits is split apart here.
     */
    private String preprocess(String text) {
        text = text.trim();
        text = text.replace(",", " ");
        text = text.replace(".", " ");
        Pattern pattern = Pattern.compile(" +");
        Matcher matcher = pattern.matcher(text);
        text = matcher.replaceAll(" ");
        return text;
    }

    /**
     * The order matters. Double and triple must expand into repeated words before the time and
     * telephone passes read them, and the dollar pass matches only digits that the number pass has
     * already produced.
     */
    private String replacePipeline(String text, int beginIndex) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before convert:" + text);
        }
        text = executeReplace(text, replaceDoubleCor, beginIndex);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before alarm:" + text);
        }
        text = executeReplace(text, replaceAlarmCor, beginIndex);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before telephone:" + text);
        }
        text = executeReplace(text, replaceTelephoneCor, beginIndex);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before number:" + text);
        }
        text = executeReplace(text, replaceNumberCor, beginIndex);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before dollar:" + text);
        }
        text = executeReplace(text, replaceDollarCor, beginIndex);
        if (DebugMode.DEBUG) {
            Log.d(TAG, "before year:" + text);
        }
        text = executeReplace(text, replaceYearCor, beginIndex);
        text = executeReplace(text, replaceFmCor, beginIndex);
        text = executeReplace(text, replaceNumPointNumCor, beginIndex);
        text = executeReplace(text, replaceMonthDayCor, beginIndex);

        if (DebugMode.DEBUG) {
            Log.d(TAG, "after convert:" + text);
        }
        return text.trim();
    }

    public String convert(String text) {
        return convertWithPre(text, "", "");
    }

    public String convertWithPre(String text, String pre, String nextPre) {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "" + pre);
        }
        if (text == null) {
            return null;
        }

        text = preprocess(text);
        if (text.equals("")) {
            return "";
        }
        // The padding spaces let patterns that require a space on both sides, such as "
        // (double|triple) ", match at the first and last word.
        text = " " + text + " ";
        if (pre == null) {
            return replacePipeline(text, 0);
        }
        pre = preprocess(pre);
        if (pre.equals("")) {
            return replacePipeline(text, 0);
        }
        if (isSpecificScene(text)) {
            return replacePipeline(text, 0);
        }
        String preText = "";
        preText += pre;

        if(isSpecificScene(preText + text)) {
            // pre has been trimmed and text starts with a space, so the two join with one space.
            // Because spans before beginIndex stay untouched, substring(beginIndex) removes
            // exactly the context.
            int beginIndex = preText.length();
            return replacePipeline(preText + text, beginIndex).substring(beginIndex).trim();
        } else {
            return replacePipeline(text, 0);
        }
    }
}
