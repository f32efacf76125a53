package com.google.android.gms.internal.clearcut;

import java.io.IOException;

import model.ApiError;

/**
 * Stand-in for the UTE watches' firmware-version server client, under its shrunk name (the maker's
 * firmware server can't be had here). No server is configured, so a version check fails with an
 * IOException and no update key is known.
 */
public final class y4_2 {
    /** The shared client, made by its first caller. */
    public static y4_2 c;
    /** The firmware image key of the newest version; none without a server. */
    public static byte[] d;

    /** Asks for the newest firmware after version for the country. */
    public static ApiError b(String version, String country) throws IOException {
        throw new IOException("no firmware server for " + version + " (" + country + ")");
    }
}
