/*
 * Depth-first search for a file whose path ends in the lower-case suffix .ufw.
 */
package app.watch;

import java.io.File;

public final class UfwFileFinder {
    // Returns the given path if it is a .ufw file, or the first .ufw file found under the directory.
    public static String findUfwFile(String path) {
        if (path == null) {
            return null;
        } else {
            File file = new File(path);

            // A missing path, or a plain file with another suffix such as .UFW, gives null.
            if (file.exists()) {
                String result;
                if (file.isFile()) {
                    if (path.endsWith(".ufw")) {
                        result = path;

                    } else {
                        result = null;
                    }
                    return (result);
                } else {
                    result = null;
                    if (file.isDirectory()) {
                        // listFiles gives no set order, so which match is found first can vary; a
                        // null listing, as for an unreadable directory, counts as no match, and an
                        // empty directory returns null.
                        File[] children = file.listFiles();

                        if (children != null) {
                            for (File child : children) {
                                result = findUfwFile(child.getPath());
                                if (result != null) {
                                    return result;
                                }
                            }
                        }
                    }

                    return result;
                }
            } else {
                return (null);
            }
        }
    }
}
