// Stand-in for a shrinker-made string helper that happens to sit under the CameraX package name
// (shrunk name o0_2): startWith starts a StringBuilder with the given text.
package androidx.camera.core.imagecapture;

public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder startWith(String s) {
        return new StringBuilder(s);
    }
}
