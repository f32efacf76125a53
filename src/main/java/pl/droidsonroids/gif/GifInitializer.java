/*
 * Holds one static Context, which stays null until some code assigns it.
 */
package pl.droidsonroids.gif;

import android.content.Context;

import keep.Keep;

public final class GifInitializer {
    @Keep
    public static Context context;
}
