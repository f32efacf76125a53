package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

/**
 * Joins digits read with "point" into a decimal number: " 3 point 5 " becomes " 3.5 ".
 */
public class ReplaceNumPointNum implements Replace {
    private final ReTool reTool = new ReTool(" [0-9]+ point [0-9]+ ");

    @Override
    public ArrayList<Integer> extract(String text) {
        return reTool.extractStr(text);
    }

    @Override
    public String replace(String text, int idx1, int idx2) {
        String[] parts = text.substring(idx1, idx2).trim().split(" point ");
        return " " + parts[0] + "." + parts[1] + " ";
    }
}
