// Stand-in for a shrinker-made string helper that happens to sit under the DataStore package name
// (androidx.datastore.preferences.core.b_2): a appends three strings to a StringBuilder and gives
// its text.
package androidx.datastore.preferences.core;

public final class b_2 {
    private b_2() {}

    public static String a(StringBuilder sb, String s1, String s2, String s3) {
        return sb.append(s1).append(s2).append(s3).toString();
    }
}
