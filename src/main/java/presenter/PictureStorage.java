package presenter;

import android.content.Context;

import java.io.File;

/** Where the account screens keep their pictures (the avatar originals go under OriPicture/avatar): the app's files folder. */
public final class PictureStorage {
    private PictureStorage() {
    }

    public static File getStorageDir(Context context) {
        return context.getFilesDir();
    }
}
