// Stand-in for a shrinker-made string helper that happens to sit under the DataStore package name
// (shrunk name b_2): appendAll appends three strings to a StringBuilder and gives its text.
package androidx.datastore.preferences.core;

public final class TextAppender {
    private TextAppender() {}

    public static String appendAll(StringBuilder sb, String s1, String s2, String s3) {
        return sb.append(s1).append(s2).append(s3).toString();
    }
}
