package ui;

import android.content.Context;

import java.io.File;

import annotation.NonNull;

/**
 * Helper for handling local paths.
 */
public final class FlutterPaths {

  /**
   * Returns the path of the app's "flutter" directory, falling back to
   * "app_flutter" under the data directory.
   */
  @NonNull
  public static String getFlutterDirectory(@NonNull Context context) {
    // Method getDir has a side effect of creating the directory
    File dir = context.getDir("flutter", Context.MODE_PRIVATE);
    // The fallback path is only built, not created on disk.
    if (dir == null) {
      dir = new File(context.getDataDir().getPath(), "app_flutter");
    }
    return dir.getPath();
  }
}
