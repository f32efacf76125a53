package account.api;

public final class StringConcat {
    /**
     * Mutates sb and returns its whole content, so anything already in sb comes first.
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
