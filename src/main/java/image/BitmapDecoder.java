package image;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Turns a watch image's raw pixel bytes (RGB 565, two bytes a pixel) into a bitmap.
 */
public final class BitmapDecoder {
    private static final BitmapDecoder INSTANCE = new BitmapDecoder();

    private BitmapDecoder() {
    }

    public static BitmapDecoder getInstance() {
        return INSTANCE;
    }

    public static Bitmap decode(int width, int height, byte[] pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        return bitmap;
    }
}
