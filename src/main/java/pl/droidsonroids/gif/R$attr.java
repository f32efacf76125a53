/*
 * Resource ids for four GIF view attributes; the arrays in R$styleable reuse these same values.
 */
package pl.droidsonroids.gif;

public final class R$attr {
    public static final int freezesAnimation = 2130969262;
    public static final int gifSource = 2130969265;
    public static final int isOpaque = 2130969328;
    public static final int loopCount = 2130969480;

    private R$attr() {
    }
}
