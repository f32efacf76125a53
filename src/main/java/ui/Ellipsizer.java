package ui;

import annotation.NonNull;

/**
 * Utility to truncate strings to a fixed length.
 */
public final class Ellipsizer implements AutoCloseable {

  public static String ellipsize(@NonNull String text) {
    final int maxSize = 124;
    final String ellipsis = "...";
    // Text of 124 characters or more is cut to its first 124 and gets "..." appended, so results
    // are at most 127 characters.
    if (text.length() >= maxSize) {
      return text.substring(0, maxSize) + ellipsis;
    } else {
      return text;
    }
  }

  @Override
  public void close() {
    // Nothing to release.
  }
}
