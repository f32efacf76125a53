package com.transsion.transvasdk.utils.textnormalizer;

import java.util.ArrayList;

/**
 * Rewrites " double <w> " and " triple <w> " so that the word is repeated. The matched keyword
 * span is replaced by one or two copies of the following word, and the original copy after the
 * span stays, so "double five" becomes "five five".
 */
public class ReplaceDouble implements Replace{
    private ReTool doubleReTool;
    private ReTool followedNumReTool;
    public ReplaceDouble(Resource resource){
        doubleReTool = new ReTool(" (double|triple) ");
        followedNumReTool = new ReTool(resource.onesRe+"");
    }
    @Override
    public ArrayList<Integer> extract(String text){
        return doubleReTool.extractStr(text);
    };
    @Override
    public String replace(String text, int idx1, int idx2) throws Exception{
        String label = text.substring(idx1,idx2).trim();
        String followed = "";
        // The following word is taken from just after the match's trailing space up to the next
        // space.
        for(int k = idx2;k<text.length();k++) {
            char c = text.charAt(k);
            if(c==' ')
                break;
            followed+=c;
        }
        // When onesRe finds nothing in that word, the keyword is kept unchanged.
        if(followedNumReTool.extractStr(followed).size()==0)
            return text.substring(idx1,idx2);
        if(label.contains("double"))
            followed = " " + followed +" ";
        else if(label.contains("triple"))
            followed = " " + followed + " "+ followed+" ";
        else
            throw new Exception("not double or triple");
        return followed;
    }
}
