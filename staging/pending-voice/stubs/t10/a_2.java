// Shrunk name of org.ahocorasick.trie.Emit (org.ahocorasick:ahocorasick): one hit of a keyword,
// c being the keyword.
package t10;

public final class a_2 {
    public final int a;
    public final int b;
    public final String c;

    a_2(org.ahocorasick.trie.Emit emit) {
        this.a = emit.getStart();
        this.b = emit.getEnd();
        this.c = emit.getKeyword();
    }
}
