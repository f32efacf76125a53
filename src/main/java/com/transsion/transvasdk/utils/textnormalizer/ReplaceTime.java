/*
 * Rewrites spoken English clock times into digit form such as " 4:45 ", as one step of the text
 * normalizer. extract first checks the sentence for a time cue such as alarm, o'clock or wake me
 * up, and only then returns the match positions that extractNumReTool finds: runs of number words,
 * each optionally led by a minute phrase and past, pass or to. replace is then called with a span
 * taken from those positions. It returns either a space-padded hour:minute string or the span's
 * own text when no rule fits. Number words become digits through the shared En2An and Resource
 * objects.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

public class ReplaceTime implements Replace {

    public static final String TAG = "VASports-ReplaceTime";

    private String splitWordsRe = "(pass|past|to)";
    private ReTool splitWordsReTool = new ReTool(splitWordsRe);
    /**
     * The pattern has a space on each side, so a cue at the very start or end of the input only
     * matches if the text is padded with spaces.
     */
    public ReTool interestedKeyReTool = new ReTool(" ((wake|get|rise) me up|o'clock|clock|alarm|alarms) ");
    private ReTool extractNumReTool;

    private Resource resource;
    private En2An en2An;


    public ReplaceTime(Resource resource, En2An en2An) {
        String firstNumsKeyStr = resource.numsKeyRe;
        // Builds the span pattern: an optional minute phrase (a quarter, one to three quarters,
        // half, or any number-word run) followed by a split word, then a required run of number
        // words, so "a quarter to five" comes back as one span rather than two.
        firstNumsKeyStr = "((" + " (((a|one|two|three) (quarters|quarter))|half) )|" + firstNumsKeyStr + ")";
        String firstNumsStr = "(" + firstNumsKeyStr + splitWordsRe + ")?";
        String extractNumsStr = "(" + firstNumsStr + resource.numsKeyRe + ")";
        extractNumReTool = new ReTool(extractNumsStr);

        this.en2An = en2An;
        this.resource = resource;
    }

    @Override
    public ArrayList<Integer> extract(String input) {
        // Null rather than an empty list tells the caller the sentence has no time cue at all.
        if (interestedKeyReTool.inside(input)) {
            return extractNumReTool.extractStr(input);
        } else {
            return null;
        }
    }

    @Override
    public String replace(String input, int start, int end) throws Exception {
        String oriNum = input.substring(start, end).trim();
        // Exactly two positions are read as the start and end of one split word, and zero as a
        // plain run of number words; any other count falls through and the span is returned
        // unchanged.
        ArrayList<Integer> splitPos = splitWordsReTool.extractStr(oriNum);
        if (splitPos.size() == 2) {
            String numBeforePos = oriNum.substring(0, splitPos.get(0)).trim();
            String firstNumStr;
            // Half only counts when it stands alone, so a phrase like "one and a half past" keeps
            // its original text.
            if (numBeforePos.contains("half")) {
                if (numBeforePos.equals("half")) {
                    firstNumStr = "30";
                } else {
                    return input.substring(start, end);
                }
            } else if (numBeforePos.contains("quarter")) {
                // The count word before quarter picks the minutes: a or one gives 15, two gives
                // 30, three gives 45.
                if (numBeforePos.startsWith("a ") || numBeforePos.startsWith("one ")) {
                    firstNumStr = "15";
                } else if (numBeforePos.startsWith("two ")) {
                    firstNumStr = "30";
                } else if (numBeforePos.startsWith("three ")) {
                    firstNumStr = "45";
                } else {
                    return input.substring(start, end);
                }
            } else {
                // A plain number run before the split word is taken as the minutes, converted by
                // En2An.
                firstNumStr = en2An.convert(numBeforePos);
            }
            // If En2An returns something that is not digits, parseInt throws NumberFormatException
            // out of replace.
            int firstNum = Integer.parseInt(firstNumStr);

            // Minutes must fall in 0 to 59 and the hour in 0 to 24, otherwise the words stay as
            // spoken.
            if (firstNum < 0 || firstNum >= 60)
                return input.substring(start, end);
            String numAfterPos = oriNum.substring(splitPos.get(1), oriNum.length()).trim();
            String secondNumStr = en2An.convert(numAfterPos);
            int secondNum = Integer.parseInt(secondNumStr);
            if (secondNum < 0 || secondNum > 24) {
                return input.substring(start, end);
            }

            String useTo = oriNum.substring(splitPos.get(0), splitPos.get(1)).trim();
            // "To" counts back from the next hour, so "a quarter to five" gives minutes 15 and
            // hour 5, which becomes " 4:45 ". Hour zero wraps to 23.
            if (useTo.equals("to")) {
                return " " + (secondNum == 0 ? "23" : Integer.toString(secondNum - 1)) + ":" + Integer.toString(60 - firstNum) + " ";
            } else {
                // Past or pass keeps both numbers as they are: "half past seven", with seven
                // converted to 7, gives " 7:30 ".
                return " " + secondNumStr + ":" + firstNumStr + " ";
            }


        } else if (splitPos.size() == 0) {
            // With no split word, the number of words decides how hour and minutes are split, for
            // one to four words.
            String[] nums = oriNum.split(" ");
            if (nums.length == 0 || nums.length > 4) {
                return input.substring(start, end);
            }
            if (nums.length == 1) {
                // A single word is a whole hour, so "seven" gives " 7:00 ".
                String tmpTime = resource.getKeyFromAll(nums[0]) + ":00";
                return " " + tmpTime + " ";
            }
            if (nums.length == 2) {
                // Two words are first tried as one number, so "twenty one" gives " 21:00 ". If
                // En2An throws, the first word is taken as the hour and the second as the minutes.
                try {
                    String tmpTime = en2An.convert(nums[0] + " " + nums[1]) + ":00";
                    return " " + tmpTime + " ";
                } catch (Exception e) {
                    String tmpTime = en2An.convert(nums[0]) + ":" + en2An.convert(nums[1]);
                    return " " + tmpTime + " ";
                }
            }
            if (nums.length == 3) {
                String tmpTime;
                // A middle zero marks a single-digit minute: "seven zero five" gives " 7:05 ".
                if (nums[1].equals("zero")) {
                    tmpTime = resource.getKeyFromAll(nums[0]) + ":0" + resource.getKeyFromAll(nums[2]);
                    return " " + tmpTime + " ";
                }
                // A first word that can stand alone as an hour up to twelve takes the last two
                // words as minutes, so "seven forty five" gives 7:45.
                if (resource.onesNums.containsKey(nums[0]) || nums[0].equals("ten") || nums[0].equals("eleven") || nums[0].equals("twelve")) {
                    tmpTime = en2An.convert(nums[0]) + ":" + en2An.convert(nums[1] + " " + nums[2]);
                } else if (resource.onesNums.containsKey(nums[1])) {
                    tmpTime = en2An.convert(nums[0] + " " + nums[1]) + ":" + en2An.convert(nums[2]);
                } else {
                    tmpTime = en2An.convert(nums[0]) + ":" + en2An.convert(nums[1] + " " + nums[2]);
                }
                return " " + tmpTime + " ";
            } else {
                // Four words split two and two, e.g. "twenty one forty five" gives 21:45.
                String tmpTime = en2An.convert(nums[0] + " " + nums[1]) + ":" + en2An.convert(nums[2] + " " + nums[3]);
                return " " + tmpTime + " ";
            }
        }

        // Reached only when the split search returns a count other than 0 or 2.
        return input.substring(start, end);
    }
}
