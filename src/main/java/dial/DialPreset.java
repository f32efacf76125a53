/*
 * Holds one dial preset; the int constructor ignores its argument and fills a fixed square preset,
 * while the no-arg one leaves default field values.
 */
package dial;

public final class DialPreset {
    public int kind;
    public String resolution;
    public String assetPath;

    public DialPreset(int unused) {
        this.kind = 1;
        this.resolution = "240*286";
        this.assetPath = "DialCustom/dial_1010_square_240x286";
    }

    public DialPreset() {
    }
}
