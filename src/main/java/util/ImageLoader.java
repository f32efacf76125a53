package util;

/** Loading an account picture into a local file. */
public final class ImageLoader {
    public interface Callback {
        /** The file's path, or null when nothing was loaded. */
        void onLoaded(String path);
    }
}
