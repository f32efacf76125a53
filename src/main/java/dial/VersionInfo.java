/*
 * Carries a version string with a type, label and index; instances are compared by version only.
 */
package dial;

import util.VersionUtils;

/**
 * 版本信息，按版本号比较
 */
public final class VersionInfo implements Comparable {

    /**
     * 版本
     */
    public String version;

    public int type;

    public String label;

    public int index;

    public VersionInfo() {
        this.version = "0";
        this.type = 2;
        this.label = "";
        this.index = 0;
    }

    /**
     * 两个版本都是数字时按数值比较，否则按字符串比较
     */
    @Override
    public int compareTo(Object obj) {
        VersionInfo target = (VersionInfo) obj;
        // The numeric path matters because string order differs: "10" against "9" gives 1 here,
        // whereas String.compareTo would place "10" first.
        if (VersionUtils.getInstance().isNumeric(version) && VersionUtils.getInstance().isNumeric(target.version)) {
            return Integer.parseInt(version) - Integer.parseInt(target.version);
        } else {
            // If either side is non-numeric, both versions are compared lexicographically as plain
            // strings.
            return version.compareTo(target.version);
        }
    }


}
