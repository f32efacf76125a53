package dialconfig;

/** Stand-in for the UTE SDK's dial configuration (the vendor SDK: not rebuilt): the watch reports its screen size, so with no watch it is 0 x 0. */
public class DialConfig {
    private static final DialConfig INSTANCE = new DialConfig();
    private int width;
    private int height;

    public static DialConfig getInstance() {
        return INSTANCE;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
