package dialimage;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import dial.RankedItem;

/**
 * Stand-in for the UTE SDK's dial settings and encoder (the vendor SDK: not rebuilt). It keeps the
 * layout and font colour the app gives it; the encoder writes a background-only dial file: a
 * header entry, one background block (type 17), an empty entry, then the block's RGB565 pixels,
 * high byte first. The font colour is kept but drawn by the watch, not here.
 */
public class VersionUtils {
    /** Size and corner of the preview; the SDK gets it from the watch, so it stays null here. */
    public static class PreviewScaleInfo {
        public int targetWidth;
        public int targetHeight;
        public int cornerRadius;
    }

    private static final VersionUtils INSTANCE = new VersionUtils();

    public PreviewScaleInfo previewScaleInfo;
    public List<RankedItem> rankedItems = new ArrayList<>();
    public int lastFontColor;
    public Bitmap lastBitmap;
    public boolean isFontColorChanged;
    public int encodeMode;

    public static VersionUtils getInstance() {
        return INSTANCE;
    }

    public byte[] encodeBitmap(Bitmap bitmap, int fontColor, boolean withAlpha) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = new byte[24];
        put(header, 0, w, 4);
        put(header, 4, h, 4);
        put(header, 8, 1, 4);
        put(header, 12, 1, 2);
        out.write(header);
        byte[] block = new byte[24];
        put(block, 0, 17, 2);
        put(block, 2, w, 2);
        put(block, 4, 72, 4);
        put(block, 8, h, 2);
        out.write(block);
        out.write(new byte[24]);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = bitmap.getPixel(x, y);
                int v = ((c >> 8) & 0xF800) | ((c >> 5) & 0x07E0) | ((c >> 3) & 0x001F);
                out.write(v >> 8);
                out.write(v);
            }
        }
        return out.toByteArray();
    }

    /** No compression format is known here: the same file as {@link #encodeBitmap}. */
    public byte[] encodeBitmapCompressed(Bitmap bitmap, int fontColor, boolean withAlpha) {
        try {
            return encodeBitmap(bitmap, fontColor, withAlpha);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static void put(byte[] target, int offset, int value, int length) {
        for (int i = 0; i < length; i++) {
            target[offset + i] = (byte) (value >> (8 * (length - 1 - i)));
        }
    }
}
