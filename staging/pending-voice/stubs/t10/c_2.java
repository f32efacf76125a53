// Shrunk name of org.ahocorasick.trie.Trie (org.ahocorasick:ahocorasick): hands on to the real
// trie. c_2.a_2 is its builder (field a: the switches; a(words) adds keywords; b() builds);
// a(text) returns the hits in the text. Matching ignores case.
package t10;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class c_2 {
    private final Trie trie;

    private c_2(Trie trie) {
        this.trie = trie;
    }

    public List<t10.a_2> a(String text) {
        List<t10.a_2> hits = new ArrayList<>();
        for (Emit emit : trie.parseText(text)) {
            hits.add(new t10.a_2(emit));
        }
        return hits;
    }

    public static final class a_2 {
        public final d_2 a = new d_2();
        private final List<String> words = new ArrayList<>();

        public a_2 a(Collection<String> keywords) {
            words.addAll(keywords);
            return this;
        }

        public c_2 b() {
            Trie.TrieBuilder builder = Trie.builder().ignoreCase();
            if (!a.a) {
                builder.ignoreOverlaps();
            }
            if (a.c) {
                builder.onlyWholeWordsWhiteSpaceSeparated();
            } else if (a.b) {
                builder.onlyWholeWords();
            }
            builder.addKeywords(words);
            return new c_2(builder.build());
        }
    }
}
