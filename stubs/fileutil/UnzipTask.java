package fileutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the watch push SDK's unzip job: unzips zipPath into outputDir, then tells the
 * unzipper's listener whether it worked.
 */
public final class UnzipTask implements Runnable {
    private final FileScanner unzipper;
    private final String zipPath;
    private final String outputDir;

    public UnzipTask(FileScanner unzipper, String zipPath, String outputDir) {
        this.unzipper = unzipper;
        this.zipPath = zipPath;
        this.outputDir = outputDir;
    }

    @Override
    public void run() {
        boolean ok = true;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(outputDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            ok = false;
        }
        UnzipListener listener = unzipper.listener;
        if (listener != null) {
            listener.onUnzipResult(ok);
        }
    }
}
