package dialimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

/**
 * Stand-in for the UTE SDK's dial image helpers (the vendor SDK: not rebuilt). They only compute:
 * big-endian numbers of a dial file, RGB565 frames to bitmaps, rounded corners and scaling.
 */
public class DialImageUtil {
    private static final DialImageUtil INSTANCE = new DialImageUtil();

    public static DialImageUtil getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.d("DialImageUtil", message);
    }

    /** A two-byte (or shorter) big-endian number. */
    public int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** A four-byte big-endian number. */
    public int bytes4ToInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    /** RGB565 pixels, high byte first, as a bitmap. */
    public Bitmap bytesToBitmap(int width, int height, byte[] data) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int v = ((data[2 * i] & 0xFF) << 8) | (data[2 * i + 1] & 0xFF);
            int r = (v >> 11) & 0x1F;
            int g = (v >> 5) & 0x3F;
            int b = v & 0x1F;
            pixels[i] = 0xFF000000 | ((r << 3 | r >> 2) << 16) | ((g << 2 | g >> 4) << 8) | (b << 3 | b >> 2);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap applyCornerRadius(Bitmap source, float rx, float ry) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), rx, ry, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return out;
    }

    public static Bitmap scaleBitmap(Bitmap source, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
