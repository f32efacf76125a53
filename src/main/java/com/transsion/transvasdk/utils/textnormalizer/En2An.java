/*
 * Rewrites spoken English number words as digits, for example "two hundred and five point three"
 * as 205.3. checkInputDataIsValid splits and checks the words, strips a leading minus and decides
 * between integer and decimal mode. convert then hands the words to integerConvert, and the digits
 * after "point" to decimalConvert. The inputReTool and numTwice patterns built in the constructor
 * are also read by other passes: ReplaceNumber uses inputReTool to find candidate spans, and
 * ReplaceTelephone uses numTwice.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class En2An {
    /**
     * Matches number words glued together without spaces. It is any run of groups made of an
     * optional "<ones>hundred", an optional "and", an optional tens or ones word and a scale word
     * (thousand to trillion), followed by one more such group without the scale word.
     */
    private String checkRe = "(((one|two|three|four|five|six|seven|eight|nine)hundred)?(and)?(twentyone|twentytwo|twentythree|twentyfour|twentyfive|twentysix|twentyseven|twentyeight|twentynine|thirtyone|thirtytwo|thirtythree|thirtyfour|thirtyfive|thirtysix|thirtyseven|thirtyeight|thirtynine|fortyone|fortytwo|fortythree|fortyfour|fortyfive|fortysix|fortyseven|fortyeight|fortynine|fiftyone|fiftytwo|fiftythree|fiftyfour|fiftyfive|fiftysix|fiftyseven|fiftyeight|fiftynine|sixtyone|sixtytwo|sixtythree|sixtyfour|sixtyfive|sixtysix|sixtyseven|sixtyeight|sixtynine|seventyone|seventytwo|seventythree|seventyfour|seventyfive|seventysix|seventyseven|seventyeight|seventynine|eightyone|eightytwo|eightythree|eightyfour|eightyfive|eightysix|eightyseven|eightyeight|eightynine|ninetyone|ninetytwo|ninetythree|ninetyfour|ninetyfive|ninetysix|ninetyseven|ninetyeight|ninetynine|twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety|ten|eleven|twelve|thirteen|fourteen|fifteen|sixteen|seventeen|eighteen|nineteen|one|two|three|four|five|six|seven|eight|nine|zero)?(thousand|million|billion|trillion))*(((one|two|three|four|five|six|seven|eight|nine)hundred)?(and)?(twentyone|twentytwo|twentythree|twentyfour|twentyfive|twentysix|twentyseven|twentyeight|twentynine|thirtyone|thirtytwo|thirtythree|thirtyfour|thirtyfive|thirtysix|thirtyseven|thirtyeight|thirtynine|fortyone|fortytwo|fortythree|fortyfour|fortyfive|fortysix|fortyseven|fortyeight|fortynine|fiftyone|fiftytwo|fiftythree|fiftyfour|fiftyfive|fiftysix|fiftyseven|fiftyeight|fiftynine|sixtyone|sixtytwo|sixtythree|sixtyfour|sixtyfive|sixtysix|sixtyseven|sixtyeight|sixtynine|seventyone|seventytwo|seventythree|seventyfour|seventyfive|seventysix|seventyseven|seventyeight|seventynine|eightyone|eightytwo|eightythree|eightyfour|eightyfive|eightysix|eightyseven|eightyeight|eightynine|ninetyone|ninetytwo|ninetythree|ninetyfour|ninetyfive|ninetysix|ninetyseven|ninetyeight|ninetynine|twenty|thirty|forty|fifty|sixty|seventy|eighty|ninety|ten|eleven|twelve|thirteen|fourteen|fifteen|sixteen|seventeen|eighteen|nineteen|one|two|three|four|five|six|seven|eight|nine|zero)?)?";
    private Resource resource;
    private Set<String> acceptableKeySupplement = new HashSet<String>();
    public ReTool inputReTool;
    public String numTwice;
    public String numPointNum;

    /**
     * The alternatives in an2enRe are listed longest first: decimal forms, then "X and Y", then a
     * single number key. At any position the regex tries them in that order, so a decimal reading
     * wins over its integer prefix.
     */
    public En2An(Resource _resource) {
        resource = _resource;
        acceptableKeySupplement.add("and");
        acceptableKeySupplement.add("point");
        acceptableKeySupplement.add("minus");
        numTwice = resource.numsKeyRe + "and" + resource.numsKeyRe;
        String afterPoint = " ((" + resource.onesRe + ") )+";
        String pointRe = "((" + resource.numsKeyRe + "point" + afterPoint;
        pointRe += ")|(" + numTwice + "point" + afterPoint + "))";
        numPointNum = pointRe;
        String an2enRe = "((" + numPointNum + ")|(" + numTwice + ")|" + resource.numsKeyRe + ")";
        inputReTool = new ReTool(an2enRe);
    }

    public boolean acceptableKey(String item) {
        return resource.isKey(item) || acceptableKeySupplement.contains(item);
    }

    /**
     * Returns {sign, words, mode}, where sign is 1 or -1 and mode is "integer" or "decimal". Any
     * failed check throws an Exception whose message names the failure.
     */
    public Object[] checkInputDataIsValid(String input) throws Exception {
        ArrayList<String> words = new ArrayList<String>();
        // Hyphenated words are split, so "twenty-one" becomes "twenty" and "one".
        for (String item : input.split(" ")) {
            if(item.contains("-")){
                for(String eItem:item.split("-")){
                    words.add(eItem);
                }
            }else{
                words.add(item);
            }
        }
        ArrayList<Integer> pointIdxs = new ArrayList<Integer>();
        for (int i = 0; i < words.size(); i++) {
            if (!acceptableKey(words.get(i))) {
                throw new Exception("not in all key");
            } else if (words.get(i).equals("point")) {
                pointIdxs.add(i);
            }
        }
        // A second "point" throws "more than one point". Its index was recorded before the
        // possible removal of "minus", so it is taken relative to the unshifted list.
        if (pointIdxs.size() > 1) {
            throw new Exception("more than one point");
        }
        int labels = 1;
        // "minus" is stripped only in first position; a "minus" elsewhere survives into the words
        // passed on.
        if(words.get(0).equals("minus")){
            labels = -1;
            words.remove(0);
        }
        List<String> integerWords = null;
        List<String> point2Words = null;
        if (pointIdxs.size() == 1) {
            int idx = pointIdxs.get(0);
            point2Words = words.subList(idx, words.size());
            integerWords = words.subList(0, (idx <= 0 ? words.size() : idx) - 1);
        } else {
            integerWords = words;
        }
        // The integer words are joined with no spaces, matching the glued form checkRe expects,
        // and the match must cover the whole joined string.
        String preText = "";
        for (int i = 0; i < integerWords.size(); i++) {
            preText += integerWords.get(i);
        }
        Pattern pattern = Pattern.compile(checkRe);
        Matcher matcher = pattern.matcher(preText);
        if (matcher.find()) {
            String finded = matcher.group();
            if (finded.equals(preText)) {
                if (point2Words != null) {
                    return new Object[]{labels,words, "decimal"};
                }

                if (words.get(words.size() - 1).equals("point")) {
                    throw new Exception("last point");
                }
                return new Object[]{labels,words, "integer"};
            } else {
                throw new Exception("re match failed");
            }
        } else {
            throw new Exception("re can not found");
        }
    }

    /**
     * Input is trimmed and lower-cased first, so "Twenty One" is handled like "twenty one". Any
     * failure is rethrown as a plain Exception carrying only the original message.
     */
    public String convert(String input) throws Exception {
        input = input.trim();
        input = input.toLowerCase();
        try {
            Object[] result = checkInputDataIsValid(input);
            int labels = (int)result[0];
            ArrayList<String> rawList = (ArrayList<String>)result[1];
            List<String> words = rawList;
            String mode = (String)result[2];
            if (mode.equals("integer")) {
                return Long.toString(labels * integerConvert(words));
            } else if (mode.equals("decimal")) {
                int pointIdx = words.indexOf("point");
                long integer = integerConvert(words.subList(0, pointIdx));
                // decimalConvert removes words through a subList view, which writes through to
                // words. The width computed in the next line therefore sees at most 9 decimal
                // words.
                int decimal = decimalConvert(words.subList(pointIdx + 1, words.size()));
                // The zero-padded width equals the number of decimal words, so "point zero five"
                // gives decimal 5 and width 2, printed as ".05". Math.max keeps the width at least
                // 1.
                return (labels < 0 ? "-" : "") + Long.toString(integer) + "." + String.format(Locale.US, "%0" + Math.max(1, words.size() - pointIdx - 1) + "d", decimal);
            } else {
                throw new Exception("impossible");
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Reads digits left to right as val*10+digit. Words past the ninth are dropped so the result
     * fits in an int, because 999999999 is below Integer.MAX_VALUE. A word with no value throws.
     */
    public int decimalConvert(List<String> words) throws Exception {
        while (words.size() > 9) {
            words.remove(words.size() - 1);
        }
        int val = 0;
        for (int i = 0; i < words.size(); i++) {
            Integer wordVal = resource.getKeyFromAll(words.get(i));
            if (wordVal != null) {
                val = val * 10 + wordVal;
            } else {
                throw new Exception("decimal convert get null");
            }
        }
        return val;
    }

    /**
     * Walks the words from the last to the first. Suppose getKeyFromAll gives 2, 1000, 3, 100 and
     * 5 for "two thousand three hundred five". Then 5 makes preVal 5, 100 sets scaleK, and 3 adds
     * 300, so preVal is 305. Next, 1000 flushes 305 into finalVal and sets scale to 1000. Finally
     * 2 makes preVal 2, and the result is 305+2*1000=2305. Words with no value are skipped.
     */
    public long integerConvert(List<String> words) {
        long scale = 1;
        long finalVal = 0;
        long preVal = 0;
        long scaleK = 1;
        // words are read from the end; a multiple of 1000 starts a new scale
        for (int i = words.size() - 1; i >= 0; i--) {
            String word = words.get(i);
            Integer wordVal = resource.getKeyFromAll(word);
            if (wordVal != null) {
                // A nonzero multiple of 1000 closes the current group into finalVal and becomes
                // the multiplier for the words before it.
                if (wordVal % 1000 == 0 && wordVal!=0) {
                    finalVal += preVal * scale;
                    scale = wordVal;
                    preVal = 0;
                } else if (wordVal < scale || scale == 1) {
                    if (wordVal == 100) {
                        scaleK = wordVal;
                    } else {
                        preVal += scaleK * wordVal;
                        scaleK = 1;
                    }
                }
            }
        }
        return finalVal + preVal * scale;
    }

    /**
     * Every key convert can accept: the resource's number keys plus "and", "point" and "minus".
     */
    public ArrayList<String> yieldAccceptableKey() {
        ArrayList<String> result = resource.yieldAllNumKey();
        for (String key : acceptableKeySupplement) {
            result.add(key);
        }
        return result;
    }
}
