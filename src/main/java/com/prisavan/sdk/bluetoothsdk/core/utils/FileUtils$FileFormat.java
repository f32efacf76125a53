/*
 * Lists the file formats MP3 and WAV, with UNKNOWN as the fallback value.
 */
package com.prisavan.sdk.bluetoothsdk.core.utils;

public enum FileUtils$FileFormat {
    MP3,
    WAV,
    UNKNOWN
}
