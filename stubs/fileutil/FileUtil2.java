package fileutil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the watch push SDK's file helper: existence, folder creation and a recursive listing.
 */
public final class FileUtil2 {
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Adds the path of every file under dir, sub-folders included. */
    public static void listFilesInDir(String dir, List<String> out) throws IOException {
        File[] children = new File(dir).listFiles();
        if (children == null) {
            throw new IOException("not a folder: " + dir);
        }
        for (File child : children) {
            if (child.isDirectory()) {
                listFilesInDir(child.getPath(), out);
            } else {
                out.add(child.getPath());
            }
        }
    }
}
