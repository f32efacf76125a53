package dialimage;

import android.graphics.Bitmap;

/** Stand-in for the UTE SDK's dial image model (the vendor SDK: not rebuilt): one block of a dial and where it goes. */
public class DialImage {
    public final int type;
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final Bitmap bitmap;

    public DialImage(int type, int width, int height, int x, int y, Bitmap bitmap) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.bitmap = bitmap;
    }
}
