package com.transsion.transvasdk.nlu.offline.process;

import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.List;

import t10.a_2;
import t10.c_2;
import t10.d_2;

/**
 * Holds matchers built from word lists; the two-list form keeps one matcher for Launcher and one
 * for every other domain.
 */
public class ACWrapper {
    private c_2 _trie = null;
    private c_2 deviceTree = null;
    private c_2 appTree = null;

    public ACWrapper(List<String> words){
        c_2.a_2 b = new c_2.a_2();
        d_2 config = b.a;
        config.b = true;
        config.a = false;
        config.c = true;
        b.a(words);
        _trie = b.b();
    }

    public ACWrapper(List<String> deviceWords, List<String> appWords){
        c_2.a_2 b = new c_2.a_2();
        d_2 config = b.a;
        config.b = true;
        config.a = false;
        config.c = true;
        b.a(deviceWords);
        deviceTree = b.b();

        c_2.a_2 b2 = new c_2.a_2();
        d_2 config2 = b2.a;
        config2.b = true;
        config2.a = false;
        config2.c = true;
        b2.a(appWords);
        appTree = b2.b();
    }

    /**
     * Switches the active matcher as a side effect, so a later matchWords(String) uses whichever
     * tree the last match picked.
     */
    public MatchResult match(RegexParseResult rr){
        if(rr.getDomain().equals("Launcher")){
            _trie = appTree;
        }else{
            _trie = deviceTree;
        }
        return matchWords(rr);
    }

    public MatchResult matchWords(RegexParseResult rr){
        if(rr.getSlot_values().size() > 0){
            // Only the value of the first slot is matched; other slots are ignored.
            String inputQuery = rr.getSlot_values().get(0).get(1);
            List<a_2> items = _trie.a(inputQuery);
            List<String> normAppnames = new ArrayList<>();
            for(a_2 item : items){
                normAppnames.add(item.c);
            }
            // Any hit counts as a match and reports the result's domain; a miss reports an empty
            // domain.
            if(normAppnames.size() > 0){
                return new MatchResult(true, rr.getDomain());
            }else {
                return new MatchResult(false, "");
            }
        }else {
            return new MatchResult(false, "");
        }
    }

    public List<String> matchWords(String inputQuery){
        List<a_2> items = _trie.a(inputQuery);
        List<String> normAppnames = new ArrayList<>();
        for(a_2 item : items){
            normAppnames.add(item.c);
        }
        return normAppnames;
    }
}
