// Shrunk name of org.ahocorasick.trie.TrieConfig (org.ahocorasick:ahocorasick): the switches a
// caller sets before the trie is built. a: overlapping hits allowed; b: whole words only;
// c: whole words separated by white space only.
package t10;

public final class d_2 {
    public boolean a = true;
    public boolean b = false;
    public boolean c = false;
}
