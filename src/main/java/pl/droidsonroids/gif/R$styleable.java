/*
 * Groups the attribute ids into per-view arrays, each with matching index constants.
 */
package pl.droidsonroids.gif;

public final class R$styleable {
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;

    /**
     * Entries follow the index constants, so GifView[1] holds the id of loopCount.
     */
    public static final int[] GifTextureView = {2130969265, 2130969328};
    public static final int[] GifView = {2130969262, 2130969480};

    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;

    private R$styleable() {
    }
}
