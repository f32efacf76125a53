// Stand-in for a shrinker-made string helper that happens to sit under the CameraX package name
// (androidx.camera.core.imagecapture.o0_2): b starts a StringBuilder with the given text.
package androidx.camera.core.imagecapture;

public final class o0_2 {
    private o0_2() {}

    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
