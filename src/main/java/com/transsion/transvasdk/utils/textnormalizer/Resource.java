/*
 * Holds the English number-word vocabulary shared by the normalizer: four word-to-value tables
 * (ones, teens, tens and scales), a regex alternation and ReTool matcher for each group, and
 * combined patterns built from them. The Replace classes read numsKeyRe and the group strings to
 * build their own patterns. They use getKeyFromAll or the maps directly to turn single words into
 * values. Everything is filled in the constructor, and no method of this class changes it
 * afterwards.
 */
package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Resource {
    /**
     * The ones table holds zero as well as the spoken variant "six's", both mapped so a single
     * word can be looked up directly.
     */
    public Map<String, Integer> onesNums;
    public Map<String, Integer> tenNums;
    public Map<String, Integer> tensNums;
    public Map<String, Integer> scaleNums;

    /**
     * The alternation strings carry no grouping or boundaries, so callers wrap them in parentheses
     * and pad with spaces; that padding keeps "six" from matching inside "sixteen".
     */
    public String onesRe;
    public ReTool onesReTool;
    public String tenRe;
    public ReTool tenReTool;
    public String tensRe;
    public ReTool tensReTool;
    public String scaleRe;
    public ReTool scaleReTool;
    public String allNumRe;

    /**
     * Starts with a space and needs a space after each word, so " twenty five " matches as one
     * run. Input must therefore be space-padded for the first and last words to match.
     */
    public String numsKeyRe;

    public Resource() {
        onesNums = new HashMap<String, Integer>();
        tenNums = new HashMap<String, Integer>();
        tensNums = new HashMap<String, Integer>();
        scaleNums = new HashMap<String, Integer>();

        onesRe = "zero|one|nine|six|six's|four|seven|two|three|five|eight";
        onesReTool = new ReTool(onesRe);
        onesNums.put("zero", 0);
        onesNums.put("one", 1);
        onesNums.put("two", 2);
        onesNums.put("three", 3);
        onesNums.put("four", 4);
        onesNums.put("five", 5);
        onesNums.put("six", 6);
        onesNums.put("six's", 6);
        onesNums.put("seven", 7);
        onesNums.put("eight", 8);
        onesNums.put("nine", 9);

        tenRe = "fifteen|sixteen|seventeen|nineteen|twelve|eighteen|eleven|ten|thirteen|fourteen";
        tenReTool = new ReTool(tenRe);
        tenNums.put("ten", 10);
        tenNums.put("eleven", 11);
        tenNums.put("twelve", 12);
        tenNums.put("thirteen", 13);
        tenNums.put("fourteen", 14);
        tenNums.put("fifteen", 15);
        tenNums.put("sixteen", 16);
        tenNums.put("seventeen", 17);
        tenNums.put("eighteen", 18);
        tenNums.put("nineteen", 19);

        tensRe = "sixty|fifty|seventy|ninety|eighty|twenty|thirty|forty";
        tensReTool = new ReTool(tensRe);
        tensNums.put("twenty", 20);
        tensNums.put("thirty", 30);
        tensNums.put("forty", 40);
        tensNums.put("fifty", 50);
        tensNums.put("sixty", 60);
        tensNums.put("seventy", 70);
        tensNums.put("eighty", 80);
        tensNums.put("ninety", 90);


        scaleRe = "hundred|million|billion|thousand";
        scaleReTool = new ReTool(scaleRe);
        scaleNums.put("hundred", 100);
        scaleNums.put("thousand", 1000);
        scaleNums.put("million", 1000000);
        scaleNums.put("billion", 1000000000);


        allNumRe = onesRe + "|" + tenRe + "|" + tensRe + "|" + scaleRe;

        numsKeyRe = " ((" + onesRe + "|" + tenRe + "|" + tensRe + "|" + scaleRe + ") )+";
    }

    /**
     * The four tables share no key, so the lookup order never changes the result; null comes back
     * when the word is in none of them.
     */
    public Integer getKeyFromAll(String k) {
        Integer val = onesNums.get(k);
        if (val != null)
            return val;
        val = tenNums.get(k);
        if (val != null)
            return val;
        val = tensNums.get(k);
        if (val != null)
            return val;
        val = scaleNums.get(k);
        return val;
    }

    /**
     * Gives the same answer as testing getKeyFromAll for non-null.
     */
    public boolean isKey(String k) {
        if (onesNums.containsKey(k))
            return true;
        if (tenNums.containsKey(k))
            return true;
        if (tensNums.containsKey(k))
            return true;
        if (scaleNums.containsKey(k))
            return true;
        return false;
    }

    /**
     * Returns a new list of all 33 words, grouped as ones, teens, tens and scales. Within a group
     * the order is HashMap iteration order, not the order of insertion.
     */
    public ArrayList<String> yieldAllNumKey() {
        ArrayList<String> keys = new ArrayList<String>();
        for (String e : onesNums.keySet()) {
            keys.add(e);
        }
        for (String e : tenNums.keySet()) {
            keys.add(e);
        }
        for (String e : tensNums.keySet()) {
            keys.add(e);
        }
        for (String e : scaleNums.keySet()) {
            keys.add(e);
        }
        return keys;
    }

}
