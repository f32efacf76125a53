// Stands in for a shrunk string-building helper of the Palm ID sign-in SDK (shrunk name
// stringbuild.BuilderUtils): a StringBuilder started with the given text.
package stringbuild;

public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(String.valueOf(start));
    }
}
