/*
 * Appends exactly four strings to a list in argument order; the static block uses it to fill
 * encryptedPaths.
 */
package account.network;

import java.util.ArrayList;

public final class ListAppender{
     public static void appendPaths(ArrayList<String> arrayList, String s, String s2, String s3, String s4) {
        arrayList.add(s);
        arrayList.add(s2);
        arrayList.add(s3);
        arrayList.add(s4);
    }
}
