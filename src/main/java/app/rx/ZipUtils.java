/*
 * Packs files and directory trees into a zip archive and extracts an archive back to disk.
 * zipFiles opens the output stream and calls addToZip for each source, which recurses into
 * directories and builds each entry name from its parent's name, so paths stay relative to the
 * given sources. unzip walks the archive's entries, creates matching directories and files under
 * the destination, copies the bytes and returns the File objects it touched.
 */
package app.rx;

import android.util.Log;

import androidx.camera.core.imagecapture.StringBuilders;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * @param src     Source Files
     * @param zipFile The output zipFile
     * @throws IOException Could be IOException, FileNotFoundException
     */
    public static void zipFiles(ArrayList<File> src, File zipFile) throws IOException {
        //Put all the files into zip file
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // addToZip returns false only when it meets a null File, and that stops the remaining
            // sources; the try block still closes the stream.
            for (File srcFile : src) {
                if (!addToZip(srcFile, "", zipOut)) {
                    break;
                }
            }
        }
    }

    /**
     * @param file   The file to be put in zipOutputStream
     * @param parent The parent path of the file
     * @return Whether success
     * @throws IOException Could be IOException, FileNotFoundException
     */
    public static boolean addToZip(File file, String parent,
                                   ZipOutputStream zipOut) throws IOException {
        if (file == null) {
            return false;
        }
        //Construct the zipEntryName(The relative path of the file in zip)
        StringBuilder sb = StringBuilders.startWith(parent);
        // The separator is added only for a non-empty parent, so top-level entries get no leading
        // separator.
        sb.append(parent.isEmpty() ? "" : File.separator)
                .append(file.getName());
        String zipEntryName = sb.toString();

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // An empty directory, or one whose listing returns null, becomes an entry ending in
            // '/', which ZipEntry treats as a directory, so the folder is not lost from the
            // archive.
            if (files == null || files.length <= 0) {
                ZipEntry entry = new ZipEntry(zipEntryName + '/');
                entry.setComment(null);
                zipOut.putNextEntry(entry);
                zipOut.closeEntry();
            } else {
                for (File subFile : files) {
                    // Each child uses this entry's name as its parent, and a false from any child
                    // aborts the rest of the tree.
                    if (!addToZip(subFile, zipEntryName, zipOut)) {
                        return false;
                    }
                }
            }
        } else {
            try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
                ZipEntry entry = new ZipEntry(zipEntryName);
                entry.setComment(null);
                zipOut.putNextEntry(entry);
                byte[] data = new byte[1024 * 8];
                int size;
                while ((size = inputStream.read(data, 0, data.length)) != -1) {
                    zipOut.write(data, 0, size);
                }
                zipOut.closeEntry();
            }
        }
        return true;
    }

    /**
     * Stops at the first entry that cannot be created and returns the files listed so far.
     *
     * @param zipFile       Zip File
     * @param destDirectory The directory to be unzipped
     * @throws IOException if the ZipFile or an output file could not be opened
     */
    public static ArrayList<File> unzip(File zipFile, File destDirectory) throws IOException {
        ArrayList<File> outFiles = new ArrayList<>();

        try (ZipFile zipfile = new ZipFile(zipFile)) {
            for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                // Backslashes become forward slashes so the check below also catches names written
                // with backslash separators.
                String entryName = entry.getName().replace("\\", "/");
                // Such entries are logged and skipped without being listed, and extraction
                // continues with the next entry.
                if (entryName.contains("../")) {
                    Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                    continue;
                }
                File outFile = new File(destDirectory, entryName);
                // The file is listed before it is created, so after a break the returned list also
                // holds the entry that failed.
                outFiles.add(outFile);
                if (entry.isDirectory()) {
                    // An existing path must already be a directory, or else mkdirs creates it; any
                    // failure ends the whole extraction, not just this entry.
                    if (!(outFile.exists() ? outFile.isDirectory() : outFile.mkdirs())) {
                        break;
                    }
                } else {
                    boolean isOk;
                    if (outFile.exists()) {
                        isOk = outFile.isFile();
                    } else {
                        File parent = outFile.getParentFile();
                        isOk = parent != null && (parent.exists() ? parent.isDirectory() : parent.mkdirs());
                        if (isOk) {
                            try {
                                // An IOException from createNewFile is printed and counted as
                                // failure rather than thrown.
                                isOk = outFile.createNewFile();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                isOk = false;
                            }
                        }
                    }
                    if (!isOk) {
                        break;
                    }
                    // Unlike creation failures, an IOException while copying propagates out of
                    // unzip, and both streams and the ZipFile are closed on the way out.
                    try (InputStream in = new BufferedInputStream(zipfile.getInputStream(entry));
                         OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {
                        byte buffer[] = new byte[1024 * 8];
                        int realLength;
                        while ((realLength = in.read(buffer)) != -1) {
                            out.write(buffer, 0, realLength);
                        }
                    }
                }
            }
        }
        return outFiles;
    }
}
