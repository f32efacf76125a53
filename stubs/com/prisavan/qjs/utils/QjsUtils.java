// Stand-in for the watch-face script SDK's packaging helpers (com.prisavan.qjs, not served). A face is
// built in <cache>/qjs_temp/dyn/dynamic_app/<face name>/: its images, main.js and aod/main.js; packageQjs
// zips the dyn folder (entries "dynamic_app/<face name>/...") into <cache>/qjs_temp/<face name>.zip.
// The watch's own image binary format is the device's and is described nowhere: exportBin writes a plain
// format chosen here, all little-endian: width (4 bytes), height (4 bytes), a flag byte (1 = rotating
// image, 2 = hand), then width x height pixels as 4-byte ARGB, row by row. A colour other than white
// (0xFFFFFF) recolours the image first; raw bytes (a gif) are written as they are.
package com.prisavan.qjs.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class QjsUtils {
    private QjsUtils() {
    }

    private static File dynDir(Context context) {
        return new File(context.getCacheDir(), "qjs_temp/dyn");
    }

    private static File faceDir(String name, Context context) {
        return new File(dynDir(context), "dynamic_app/" + name);
    }

    /** Deletes everything inside dir; dir itself stays. */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clearDirectory(f);
            }
            f.delete();
        }
    }

    /** An empty build folder for the face. */
    public static void createQjsTmpDir(String name, Context context) {
        File dir = faceDir(name, context);
        clearDirectory(dir);
        dir.mkdirs();
    }

    public static byte[] convertFileToByteArray(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    /** Every pixel takes the colour's red, green and blue and keeps its own alpha. */
    public static Bitmap changeBitmapColor(Bitmap bitmap, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFF000000) | (color & 0xFFFFFF);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    public static void exportBin(Bitmap bitmap, int color, boolean rotate, boolean hand, String fileName, String name,
            Context context) {
        if ((color & 0xFFFFFF) != 0xFFFFFF) {
            bitmap = changeBitmapColor(bitmap, color);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer buffer = ByteBuffer.allocate(9 + pixels.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(w).putInt(h).put((byte) ((rotate ? 1 : 0) | (hand ? 2 : 0)));
        for (int p : pixels) {
            buffer.putInt(p);
        }
        write(new File(faceDir(name, context), fileName), buffer.array());
    }

    public static void exportBin(byte[] data, int color, boolean rotate, boolean hand, String fileName, String name,
            Context context) {
        write(new File(faceDir(name, context), fileName), data);
    }

    public static void writeMainJS(String js, boolean aod, String name, Context context) {
        write(new File(faceDir(name, context), aod ? "aod/main.js" : "main.js"), js.getBytes(StandardCharsets.UTF_8));
    }

    /** The zip's path, or null when it could not be written. */
    public static String packageQjs(String name, Context context) {
        File zip = new File(context.getCacheDir(), "qjs_temp/" + name + ".zip");
        File root = dynDir(context);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(out, faceDir(name, context), root);
            return zip.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static void addToZip(ZipOutputStream out, File file, File root) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    addToZip(out, f, root);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(root.toURI().relativize(file.toURI()).getPath()));
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        out.closeEntry();
    }

    private static void write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
