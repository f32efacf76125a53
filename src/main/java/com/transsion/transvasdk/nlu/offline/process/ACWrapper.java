/*
 * Wraps Aho-Corasick keyword tries that find known words in text. Matching ignores case, accepts
 * only whole whitespace-separated words and drops overlapping hits. One constructor builds a
 * single trie; the other builds separate device and app tries. match copies one of those into the
 * shared _trie field, which both matchWords methods read.
 */
package com.transsion.transvasdk.nlu.offline.process;

import com.transsion.transvasdk.nlu.offline.regex.RegexParseResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

public class ACWrapper {
    private Trie _trie = null;
    private Trie deviceTree = null;
    private Trie appTree = null;

    public ACWrapper(List<String> words){
        Trie.TrieBuilder b = Trie.builder().ignoreCase();
        b.onlyWholeWords();
        b.ignoreOverlaps();
        b.onlyWholeWordsWhiteSpaceSeparated();
        b.addKeywords(words);
        _trie = b.build();
    }

    public ACWrapper(List<String> deviceWords, List<String> appWords){
        Trie.TrieBuilder b = Trie.builder().ignoreCase();
        b.onlyWholeWords();
        b.ignoreOverlaps();
        b.onlyWholeWordsWhiteSpaceSeparated();
        b.addKeywords(deviceWords);
        deviceTree = b.build();

        Trie.TrieBuilder b2 = Trie.builder().ignoreCase();
        b2.onlyWholeWords();
        b2.ignoreOverlaps();
        b2.onlyWholeWordsWhiteSpaceSeparated();
        b2.addKeywords(appWords);
        appTree = b2.build();
    }

    /**
     * The chosen trie stays in _trie after this call, so a later matchWords call uses the last
     * pick: app words for Launcher, device words otherwise.
     */
    public MatchResult match(RegexParseResult rr){
        if(rr.getDomain().equals("Launcher")){
            _trie = appTree;
        }else{
            _trie = deviceTree;
        }
        return matchWords(rr);
    }

    /**
     * Only the value at index 1 of the first slot is searched. Any keyword hit yields a positive
     * result with the parse domain; no slots or no hit yields a negative result with an empty
     * domain.
     */
    public MatchResult matchWords(RegexParseResult rr){
        if(rr.getSlot_values().size() > 0){
            String inputQuery = rr.getSlot_values().get(0).get(1);
            Collection<Emit> items = _trie.parseText(inputQuery);
            List<String> normAppnames = new ArrayList<>();
            for(Emit item : items){
                normAppnames.add(item.getKeyword());
            }
            if(normAppnames.size() > 0){
                return new MatchResult(true, rr.getDomain());
            }else {
                return new MatchResult(false, "");
            }
        }else {
            return new MatchResult(false, "");
        }
    }

    /**
     * The list holds one keyword per hit that parseText reports, so it is empty when nothing
     * matches.
     */
    public List<String> matchWords(String inputQuery){
        Collection<Emit> items = _trie.parseText(inputQuery);
        List<String> normAppnames = new ArrayList<>();
        for(Emit item : items){
            normAppnames.add(item.getKeyword());
        }
        return normAppnames;
    }
}
