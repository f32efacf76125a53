/*
 * Appends two strings to the given builder and returns its whole content, including any text
 * already in it.
 */
package account.api;

public final class StringConcat {
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
